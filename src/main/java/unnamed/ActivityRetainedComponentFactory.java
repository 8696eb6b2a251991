package unnamed;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/** Hilt-generated builder of the activity-retained component. */
public interface ActivityRetainedComponentFactory extends ActivityRetainedComponentBuilder {
    /**
     * The narrowed return type avoids a cast at callers.
     */
    @Override
    ActivityRetainedComponentBase build();
}
