package unnamed;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt-generated base of an activity's component: each activity's entry point injects it, and
 * Hilt's view-model and fragment managers reach the component through their entry points. The
 * component implements each entry point's inject(activity).
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityInjector, MainActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, SplashComponent,
        SettingComponent, StoreComponent, SubscriptionComponent, MusicActivity_GeneratedInjector,
        PhotoAlbumsActivityInjector, PhotosActivityInjector, YoutubeCastActivityInjector, VideosActivityInjector,
        VideoAlbumsActivityInjector, AppsActivityInjector, CastAndMirrorActivityInjector {

    /**
     * The generated component implements this; the getter below only forwards to it.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory defaultViewModelFactories();

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hilt's view-model factory reaches the component through this entry-point method.
        return defaultViewModelFactories();
    }

    /**
     * The return type is narrowed so callers get FragmentComponentFactory without a cast.
     */
    @Override
    public abstract FragmentComponentFactory fragmentComponentBuilder();
}
