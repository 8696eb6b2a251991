/*
 * Links the retained component to two entry points: activity components are built from it through
 * activityComponentBuilder, and Hilt's retained manager reads its lifecycle through
 * getActivityRetainedLifecycle.
 */
package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt-generated base of the component that lives as long as an activity's view models. */
public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    @Override
    public abstract ActivityComponentFactory activityComponentBuilder();

    public abstract ActivityRetainedLifecycle activityRetainedLifecycle();

    /**
     * Forwards the entry point's method to the abstract binding, which a concrete subclass
     * supplies.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return activityRetainedLifecycle();
    }
}
