package unnamed;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt-generated base of the application component: Hilt's activity-retained managers reach it
 * through its entry points.
 */
public abstract class SingletonComponent implements GeneratedComponent, MyApplication_GeneratedInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * Hilt's activity-retained manager calls this; the override narrows the return type to this
     * app's factory.
     */
    @Override
    public abstract ActivityRetainedComponentFactory retainedComponentBuilder();
}
