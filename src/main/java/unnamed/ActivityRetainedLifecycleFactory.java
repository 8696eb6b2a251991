package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/** Hilt-generated provider of the activity-retained lifecycle, which Hilt clears with the view models. */
public final class ActivityRetainedLifecycleFactory {
    private ActivityRetainedLifecycleFactory() {
    }

    public static ActivityRetainedLifecycle create() {
        // Every call returns a new lifecycle; no retained component shares one.
        return new RetainedLifecycleImpl();
    }
}
