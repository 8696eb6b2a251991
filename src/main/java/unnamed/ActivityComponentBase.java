package unnamed;

import ai.fenribex.firetvremoteandroid.ui.apps.AppsActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.CastAndMirrorActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.musiccast.MusicActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums.PhotoAlbumsActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.photos.PhotosActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums.VideoAlbumsActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.videos.VideosActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast.YoutubeCastActivity;
import ai.fenribex.firetvremoteandroid.ui.main.MainActivity;
import ai.fenribex.firetvremoteandroid.ui.onboarding.OnBoardingActivity;
import ai.fenribex.firetvremoteandroid.ui.setting.SettingActivity;
import ai.fenribex.firetvremoteandroid.ui.splash.SplashActivity;
import ai.fenribex.firetvremoteandroid.ui.store.StoreActivity;
import ai.fenribex.firetvremoteandroid.ui.subscriptions.ManageSubscriptionActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt-generated base of an activity's component: each activity's entry point injects it, and
 * Hilt's view-model and fragment managers reach the component through their entry points.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityInjector, MainActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, SplashComponent,
        SettingComponent, StoreComponent, SubscriptionComponent, MusicActivity_GeneratedInjector,
        PhotoAlbumsActivityInjector, PhotosActivityInjector, YoutubeCastActivityInjector, VideosActivityInjector,
        VideoAlbumsActivityInjector, AppsActivityInjector, CastAndMirrorActivityInjector {

    public abstract DefaultViewModelFactories.InternalFactoryFactory defaultViewModelFactories();

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return defaultViewModelFactories();
    }

    @Override
    public abstract FragmentComponentFactory fragmentComponentBuilder();

    public abstract void inject(MainActivity activity);

    public abstract void inject(OnBoardingActivity activity);

    public abstract void inject(SplashActivity activity);

    public abstract void inject(SettingActivity activity);

    public abstract void inject(StoreActivity activity);

    public abstract void inject(ManageSubscriptionActivity activity);

    public abstract void inject(MusicActivity activity);

    public abstract void inject(PhotoAlbumsActivity activity);

    public abstract void inject(PhotosActivity activity);

    public abstract void inject(YoutubeCastActivity activity);

    public abstract void inject(VideosActivity activity);

    public abstract void inject(VideoAlbumsActivity activity);

    public abstract void inject(AppsActivity activity);

    public abstract void inject(CastAndMirrorActivity activity);

    @Override
    public void injectMainActivity(MainActivity activity) {
        inject(activity);
    }

    @Override
    public void injectOnBoardingActivity(OnBoardingActivity activity) {
        inject(activity);
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
        inject(activity);
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
        inject(activity);
    }

    @Override
    public void injectStoreActivity(StoreActivity activity) {
        inject(activity);
    }

    @Override
    public void injectManageSubscriptionActivity(ManageSubscriptionActivity activity) {
        inject(activity);
    }

    @Override
    public void injectMusicActivity(MusicActivity activity) {
        inject(activity);
    }

    @Override
    public void injectPhotoAlbumsActivity(PhotoAlbumsActivity activity) {
        inject(activity);
    }

    @Override
    public void injectPhotosActivity(PhotosActivity activity) {
        inject(activity);
    }

    @Override
    public void injectYoutubeCastActivity(YoutubeCastActivity activity) {
        inject(activity);
    }

    @Override
    public void injectVideosActivity(VideosActivity activity) {
        inject(activity);
    }

    @Override
    public void injectVideoAlbumsActivity(VideoAlbumsActivity activity) {
        inject(activity);
    }

    @Override
    public void injectAppsActivity(AppsActivity activity) {
        inject(activity);
    }

    @Override
    public void injectCastAndMirrorActivity(CastAndMirrorActivity activity) {
        inject(activity);
    }
}
