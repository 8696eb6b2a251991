/*
 * Builds and holds the application's dependency graph using Dagger and Hilt types. Each
 * AppComponent made by its Builder owns twelve app-wide objects, and each one is created on first
 * request and reused after that. The application, and through nested components each retained
 * scope, activity, fragment and view model, get their fields or constructor arguments from those
 * shared providers. Control runs from Builder.build to the constructor, which only wires lazy
 * providers, so nothing is built until an injection method or a view model provider first calls
 * get. Nested components keep a reference back to this root instead of copies, so all of them hand
 * out the same instances.
 */
package ai.fenribex.firetvremoteandroid.application;

import ai.fenribex.firetvremoteandroid.database.AppDatabase;
import ai.fenribex.firetvremoteandroid.database.MyDao;
import ai.fenribex.firetvremoteandroid.ui.apps.AppsActivity;
import ai.fenribex.firetvremoteandroid.ui.apps.AppsViewModel;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.CastAndMirrorActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.musiccast.MusicActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.musiccast.MusicViewModel;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums.PhotoAlbumsActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums.PhotoAlbumsViewModel;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.photos.PhotosActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.photos.PhotosViewModel;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums.VideoAlbumsActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums.VideoAlbumsViewModel;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.videos.VideosActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.videos.VideosViewModel;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast.YoutubeCastActivity;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast.YoutubeViewModel;
import ai.fenribex.firetvremoteandroid.ui.common.TVDisconnectDialogFragment;
import ai.fenribex.firetvremoteandroid.ui.common.WarningDialogFragment;
import ai.fenribex.firetvremoteandroid.ui.connection.DeviceConnectionFragment;
import ai.fenribex.firetvremoteandroid.ui.connection.warning.ConnectionWarningFragment;
import ai.fenribex.firetvremoteandroid.ui.directstore.DirectStoreActivity;
import ai.fenribex.firetvremoteandroid.ui.main.MainActivity;
import ai.fenribex.firetvremoteandroid.ui.main.MainViewModel;
import ai.fenribex.firetvremoteandroid.ui.onboarding.OnBoardingActivity;
import ai.fenribex.firetvremoteandroid.ui.onboarding.OnboardViewModel;
import ai.fenribex.firetvremoteandroid.ui.setting.SettingActivity;
import ai.fenribex.firetvremoteandroid.ui.splash.SplashActivity;
import ai.fenribex.firetvremoteandroid.ui.store.StoreActivity;
import ai.fenribex.firetvremoteandroid.ui.subscriptions.ManageSubscriptionActivity;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.connectsdk.discovery.DiscoveryManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

import unnamed.ActivityComponentBase;
import unnamed.ActivityComponentFactory;
import unnamed.ActivityRetainedComponentBase;
import unnamed.ActivityRetainedComponentFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import unnamed.ActivityRetainedLifecycleFactory;
import unnamed.AdsManager;
import unnamed.AdsManagerFactory;
import unnamed.AppDatabaseFactory;
import unnamed.AppManager;
import unnamed.AppModule;
import unnamed.AppsActivityInjector;
import unnamed.AppsViewModelKey;
import unnamed.BillingClientManager;
import unnamed.BillingClientManagerFactory;
import unnamed.CastAndMirrorActivityInjector;
import unnamed.FireTVManager;
import unnamed.CastControllerFactory;
import unnamed.CastControllerInjector;
import unnamed.AnalyticsManager;
import unnamed.CastSessionManagerFactory;
import dagger.internal.Preconditions;
import unnamed.ChatManager;
import unnamed.ConnectionManagerFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import unnamed.ContextModuleFactory;
import unnamed.DeviceConnectionFragmentInjector;
import unnamed.DirectStoreActivityInjector;
import unnamed.DiscoveryManagerFactory;
import unnamed.FragmentComponentBase;
import unnamed.FragmentComponentFactory;
import unnamed.LocalServer;
import unnamed.MainActivityBinder;
import unnamed.MainViewModelKey;
import unnamed.SubscriptionActivityInjector;
import unnamed.Repository;
import unnamed.MediaRepositoryFactory;
import unnamed.MusicActivityInjector;
import unnamed.MusicViewModelKey;
import unnamed.MyApplicationInjector;
import unnamed.MyDaoFactory;
import unnamed.OnBoardingActivityInjector;
import unnamed.OnboardViewModelKey;
import unnamed.PhotoAlbumsActivityInjector;
import unnamed.PhotoAlbumsViewModelKey;
import unnamed.PhotosActivityInjector;
import unnamed.PhotosViewModelKey;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import unnamed.QuotaManager;
import unnamed.SessionManagerFactory;
import unnamed.SettingActivityInjector;
import unnamed.AppPreferences;
import unnamed.SingletonComponent;
import unnamed.SplashViewModelInjector;
import unnamed.StoreActivityInjector;
import unnamed.TVDisconnectDialogFragmentInjector;
import unnamed.VideoAlbumsActivityInjector;
import unnamed.VideoAlbumsViewModelKey;
import unnamed.VideosActivityInjector;
import unnamed.VideosViewModelKey;
import unnamed.ViewModelComponentBase;
import unnamed.ViewModelComponentFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ViewModelFactoriesCreator;
import unnamed.YoutubeCastActivityInjector;
import unnamed.YoutubeViewModelKey;

/**
 * Root component. It creates the app-wide objects itself and passes itself to every nested
 * component, and those components read its provider fields directly.
 */
public final class AppComponent extends SingletonComponent {
  /**
   * Self reference handed to the switching providers and the retained-component builder so they
   * can call back into this component's provide methods.
   */
  private final AppComponent instance = this;

  /**
   * Caches the AdsManager built by index 0. Like every provider field below, it is assigned once
   * in initialize and wrapped so that get returns the same object every time.
   */
  private Provider<AdsManager> prefsProvider;

  /**
   * Index 1, the BillingClientManager. It is injected into the application, into every activity
   * here except SplashActivity, and into two fragments.
   */
  private Provider<BillingClientManager> deviceManagerProvider;

  /**
   * Index 2, the QuotaManager. Besides the application and YoutubeCastActivity, it feeds the apps,
   * main and photos view models.
   */
  private Provider<QuotaManager> sessionProvider;

  /**
   * Index 3. provideCastController injects it, so it always exists by the time the FireTVManager
   * is returned.
   */
  private Provider<DiscoveryManager> discoveryManagerProvider;

  /**
   * Index 4, the ChatManager. Only the application and SettingActivity read it.
   */
  private Provider<ChatManager> connectionProvider;

  /**
   * Index 5, AppPreferences. It is used while building the FireTVManager and the Repository, as
   * well as by several screens and view models.
   */
  private Provider<AppPreferences> settingsProvider;

  /**
   * Index 6, the LocalServer. Only the application and PhotosViewModel receive it.
   */
  private Provider<LocalServer> mediaStoreProvider;

  /**
   * Index 7, the FireTVManager. Its fields are set after construction; see provideCastController.
   */
  private Provider<FireTVManager> castControllerProvider;

  /**
   * Index 8, an AppManager made with its no-argument constructor.
   */
  private Provider<AppManager> appStateProvider;

  /**
   * Index 9, the AnalyticsManager, built by its factory from appModule and the context.
   */
  private Provider<AnalyticsManager> castSessionProvider;

  /**
   * Index 11, the AppDatabase. Its only reader is provideDao, so it is built the first time the
   * Repository is built.
   */
  private Provider<AppDatabase> databaseProvider;

  /**
   * Index 10, the Repository. One instance is shared by every view model that takes it, even
   * though each view model is new per request.
   */
  private Provider<Repository> repositoryProvider;

  /**
   * Source of the context passed to every provide method and view model that needs one.
   */
  private final ApplicationContextModule contextModule;

  /**
   * Passed to the module factory methods. Builder always supplies an instance, so this is never
   * null.
   */
  private final AppModule appModule;

  /**
   * Stores both modules before initialize so the providers can read them once asked. The
   * constructor is private, and Builder.build is the only caller.
   */
  private AppComponent(ApplicationContextModule aContextModule, AppModule aAppModule) {
    this.appModule = aAppModule;
    this.contextModule = aContextModule;

    // Only wires providers; no dependency is built during construction.
    initialize(aContextModule, aAppModule);

  }

  /**
   * Makes a new AppPreferences on every call. It is reached only from index 5, whose cached
   * provider keeps it to one instance.
   */
  private AppPreferences provideSettings() {
    return new AppPreferences(ContextModuleFactory.provideContext(contextModule));
  }

  /**
   * Reached only from index 1. The factory receives the module and the context.
   */
  private BillingClientManager provideDeviceManager() {
    return BillingClientManagerFactory.provide(appModule, ContextModuleFactory.provideContext(contextModule));
  }

  /**
   * Starts the build path; see Builder for what must be set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reached only from index 4.
   */
  private ChatManager provideConnection() {
    return ConnectionManagerFactory.provide(appModule, ContextModuleFactory.provideContext(contextModule));
  }

  /**
   * Reached only from index 9.
   */
  private AnalyticsManager provideCastSession() {
    return CastSessionManagerFactory.provide(appModule, ContextModuleFactory.provideContext(contextModule));
  }

  /**
   * Reached only from index 3.
   */
  private DiscoveryManager provideDiscoveryManager() {
    return DiscoveryManagerFactory.provide(appModule, ContextModuleFactory.provideContext(contextModule));
  }

  /**
   * Two-step build: the object is constructed with the context, then injectCastController sets its
   * AppPreferences and DiscoveryManager before it is returned and cached. Users of
   * castControllerProvider therefore never see it without those fields. Asking for index 7 first
   * builds indices 5 and 3 if they do not exist yet.
   */
  private FireTVManager provideCastController() {
    return injectCastController(CastControllerFactory.newInstance(ContextModuleFactory.provideContext(contextModule)));
  }

  /**
   * Assigns each provider field a cached AppSwitchingProvider with the matching index. The
   * wrappers are lazy, so assignment order matters only in that no get may run before this method
   * ends. For example, repositoryProvider is set before databaseProvider; this works because
   * provideDao reads databaseProvider only when the Repository is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule aContextModule, final AppModule aAppModule) {
    // DoubleCheck.provider caches the first result, so index 0 is built at most once per
    // component.
    this.prefsProvider = DoubleCheck.provider(new AppSwitchingProvider<>(instance, 0));
    this.deviceManagerProvider = DoubleCheck.provider(new AppSwitchingProvider<>(instance, 1));
    this.sessionProvider = DoubleCheck.provider(new AppSwitchingProvider<>(instance, 2));
    this.discoveryManagerProvider = DoubleCheck.provider(new AppSwitchingProvider<>(instance, 3));
    this.connectionProvider = DoubleCheck.provider(new AppSwitchingProvider<>(instance, 4));
    this.settingsProvider = DoubleCheck.provider(new AppSwitchingProvider<>(instance, 5));
    this.mediaStoreProvider = DoubleCheck.provider(new AppSwitchingProvider<>(instance, 6));
    this.castControllerProvider = DoubleCheck.provider(new AppSwitchingProvider<>(instance, 7));
    this.appStateProvider = DoubleCheck.provider(new AppSwitchingProvider<>(instance, 8));
    this.castSessionProvider = DoubleCheck.provider(new AppSwitchingProvider<>(instance, 9));
    this.repositoryProvider = DoubleCheck.provider(new AppSwitchingProvider<>(instance, 10));
    this.databaseProvider = DoubleCheck.provider(new AppSwitchingProvider<>(instance, 11));
  }

  /**
   * Fills the FireTVManager's fields. The parameter shadows the instance field, so the argument,
   * not the component, is filled and returned. Both gets go through cached providers, so the
   * manager shares the same AppPreferences and DiscoveryManager as everything else.
   */
  private FireTVManager injectCastController(FireTVManager instance) {
    CastControllerInjector.injectSettingsManager(instance, settingsProvider.get());
    CastControllerInjector.injectDiscoveryManager(instance, discoveryManagerProvider.get());
    return instance;
  }

  /**
   * Fills the application's fields. Each get here may be the first request for that dependency, so
   * those objects are built in this order, the first time this runs. For example, index 7
   * (FireTVManager) pulls in indices 5 and 3 as it is built.
   */
  private MyApplication injectApplication(MyApplication instance) {
    MyApplicationInjector.injectAdsManager(instance, prefsProvider.get());
    MyApplicationInjector.injectBillingClientManager(instance, deviceManagerProvider.get());
    MyApplicationInjector.injectSessionManager(instance, sessionProvider.get());
    MyApplicationInjector.injectDiscoveryManager(instance, discoveryManagerProvider.get());
    MyApplicationInjector.injectConnectionManager(instance, connectionProvider.get());
    MyApplicationInjector.injectSettingsManager(instance, settingsProvider.get());
    MyApplicationInjector.injectLocalServer(instance, mediaStoreProvider.get());
    // Indices 5 and 3 were fetched just above, so building index 7 here only reuses them.
    MyApplicationInjector.injectCastController(instance, castControllerProvider.get());
    return instance;
  }

  /**
   * Makes a new MyDao on each call from the cached database. Only provideRepository calls it, and
   * index 10 is cached, so the DAO is made once in practice.
   */
  private MyDao provideDao() {
    return MyDaoFactory.provide(appModule, databaseProvider.get());
  }

  /**
   * Constructs the LocalServer directly from the context; reached only from index 6.
   */
  private LocalServer provideMediaStore() {
    return new LocalServer(ContextModuleFactory.provideContext(contextModule));
  }

  /**
   * Reached only from index 2.
   */
  private QuotaManager provideSession() {
    return SessionManagerFactory.provide(appModule, ContextModuleFactory.provideContext(contextModule));
  }

  /**
   * Pulls in, in argument order, a DAO (and with it index 11), then index 5 and index 7, then the
   * context. Java evaluates arguments left to right, so when none of them exist yet, the database
   * is built before the FireTVManager.
   */
  private Repository provideRepository() {
    return MediaRepositoryFactory.provide(appModule, provideDao(), settingsProvider.get(), castControllerProvider.get(), ContextModuleFactory.provideContext(contextModule));
  }

  /**
   * Reached only from index 0.
   */
  private AdsManager providePrefs() {
    return AdsManagerFactory.provide(appModule, ContextModuleFactory.provideContext(contextModule));
  }

  /**
   * Reached only from provideDao, through index 11.
   */
  private AppDatabase provideDatabase() {
    return AppDatabaseFactory.provide(appModule, ContextModuleFactory.provideContext(contextModule));
  }

  /**
   * Called to fill the application's fields; the returned reference is discarded.
   */
  @Override
  public void injectMyApplication(final MyApplication application) {
    injectApplication(application);
  }

  /**
   * Each call returns a new builder, and each build gives a separate retained component. All of
   * them share this component's singletons.
   */
  @Override
  public ActivityRetainedComponentFactory retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(instance);
  }

  /**
   * Needs no inputs: build only needs the parent component it was given.
   */
  private static final class ActivityRetainedComponentBuilder implements ActivityRetainedComponentFactory {
    private final AppComponent component;

    private ActivityRetainedComponentBuilder(final AppComponent aComponent) {
      this.component = aComponent;
    }

    /**
     * Returns a new retained component with its own lifecycle provider on every call.
     */
    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedComponent(component);
    }
  }

  /**
   * Per-activity component. It holds no objects of its own; every inject method reads the root's
   * cached providers, so two activities get the same manager instances.
   */
  private static final class ActivityCImpl extends ActivityComponentBase {

    private final AppComponent component;

    private final ActivityRetainedComponent retainedComponent;

    /**
     * Passed to FragmentCBuilder so fragment components can reach back to this activity component.
     */
    private final ActivityCImpl instance = this;

    private ActivityCImpl(AppComponent aComponent,
      ActivityRetainedComponent aRetainedComponent, Activity activityParam) {
      this.component = aComponent;
      this.retainedComponent = aRetainedComponent;

    }

    /**
     * Combines the context, the set of view model keys and a new ViewModelCBuilder through
     * ViewModelFactoriesCreator. That builder needs a SavedStateHandle before it can build.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory defaultViewModelFactories() {
      return ViewModelFactoriesCreator.create(ContextModuleFactory.provideContext(component.contextModule), viewModelKeys(), new ViewModelCBuilder(component, retainedComponent));
    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingsActivity(activity);
    }

    /**
     * Gives the settings screen the billing, app and ads managers plus the ChatManager; no other
     * activity or fragment receives the ChatManager.
     */
    private SettingActivity injectSettingsActivity(SettingActivity instance) {
      SettingActivityInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
      SettingActivityInjector.injectAppManager(instance, component.appStateProvider.get());
      SettingActivityInjector.injectAdsManager(instance, component.prefsProvider.get());
      SettingActivityInjector.injectConnectionManager(instance, component.connectionProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * The splash screen receives only the AppPreferences.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashViewModelInjector.setViewModel(instance, component.settingsProvider.get());
      return instance;
    }

    @Override
    public void inject(StoreActivity activity) {
      injectStoreActivity(activity);
    }

    /**
     * The store and direct-store screens share billing, app manager and ads. DirectStoreActivity
     * also receives AppPreferences.
     */
    private StoreActivity injectStoreActivity(StoreActivity instance) {
      StoreActivityInjector.injectAppManager(instance, component.appStateProvider.get());
      StoreActivityInjector.injectAdsManager(instance, component.prefsProvider.get());
      StoreActivityInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoAlbumsActivity activity) {
      injectVideoAlbumsActivity(activity);
    }

    /**
     * VideosActivity, PhotosActivity, PhotoAlbumsActivity and CastAndMirrorActivity get the same
     * four objects: BillingClientManager, FireTVManager, AppManager and AdsManager.
     */
    private VideoAlbumsActivity injectVideoAlbumsActivity(VideoAlbumsActivity instance) {
      VideoAlbumsActivityInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
      VideoAlbumsActivityInjector.injectCastController(instance, component.castControllerProvider.get());
      VideoAlbumsActivityInjector.injectAppManager(instance, component.appStateProvider.get());
      VideoAlbumsActivityInjector.injectAdsManager(instance, component.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(VideosActivity activity) {
      injectVideosActivity(activity);
    }

    /**
     * Same set as injectVideoAlbumsActivity.
     */
    private VideosActivity injectVideosActivity(VideosActivity instance) {
      VideosActivityInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
      VideosActivityInjector.injectCastController(instance, component.castControllerProvider.get());
      VideosActivityInjector.injectAppManager(instance, component.appStateProvider.get());
      VideosActivityInjector.injectAdsManager(instance, component.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(YoutubeCastActivity activity) {
      injectYoutubeCastActivity(activity);
    }

    /**
     * This activity takes the widest set here: it is the only one that also receives the
     * AnalyticsManager and QuotaManager.
     */
    private YoutubeCastActivity injectYoutubeCastActivity(YoutubeCastActivity instance) {
      YoutubeCastActivityInjector.injectCastController(instance, component.castControllerProvider.get());
      YoutubeCastActivityInjector.injectAppManager(instance, component.appStateProvider.get());
      YoutubeCastActivityInjector.injectAdsManager(instance, component.prefsProvider.get());
      YoutubeCastActivityInjector.injectCastSessionManager(instance, component.castSessionProvider.get());
      YoutubeCastActivityInjector.injectSessionManager(instance, component.sessionProvider.get());
      YoutubeCastActivityInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(AppsActivity activity) {
      injectAppsActivity(activity);
    }

    /**
     * The apps screen gets billing, ads and the FireTVManager, but no AppManager.
     */
    private AppsActivity injectAppsActivity(AppsActivity instance) {
      AppsActivityInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
      AppsActivityInjector.injectAdsManager(instance, component.prefsProvider.get());
      AppsActivityInjector.injectCastController(instance, component.castControllerProvider.get());
      return instance;
    }

    @Override
    public void inject(PhotosActivity activity) {
      injectPhotosActivity(activity);
    }

    private PhotosActivity injectPhotosActivity(PhotosActivity instance) {
      PhotosActivityInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
      PhotosActivityInjector.injectCastController(instance, component.castControllerProvider.get());
      PhotosActivityInjector.injectAppManager(instance, component.appStateProvider.get());
      PhotosActivityInjector.injectAdsManager(instance, component.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(CastAndMirrorActivity activity) {
      injectCastAndMirrorActivity(activity);
    }

    private CastAndMirrorActivity injectCastAndMirrorActivity(CastAndMirrorActivity instance) {
      CastAndMirrorActivityInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
      CastAndMirrorActivityInjector.injectCastController(instance, component.castControllerProvider.get());
      CastAndMirrorActivityInjector.injectAppManager(instance, component.appStateProvider.get());
      CastAndMirrorActivityInjector.injectAdsManager(instance, component.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(DirectStoreActivity activity) {
      injectDirectStoreActivity(activity);
    }

    private DirectStoreActivity injectDirectStoreActivity(DirectStoreActivity instance) {
      DirectStoreActivityInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
      DirectStoreActivityInjector.injectAppManager(instance, component.appStateProvider.get());
      DirectStoreActivityInjector.injectAdsManager(instance, component.prefsProvider.get());
      DirectStoreActivityInjector.injectSettingsManager(instance, component.settingsProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The binder's setters receive, in order, the AdsManager, BillingClientManager, AppManager and
     * AppPreferences.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityBinder.setPresenter(instance, component.prefsProvider.get());
      MainActivityBinder.setNavigator(instance, component.deviceManagerProvider.get());
      MainActivityBinder.setRouter(instance, component.appStateProvider.get());
      MainActivityBinder.setStore(instance, component.settingsProvider.get());
      return instance;
    }

    @Override
    public void inject(ManageSubscriptionActivity activity) {
      injectManageSubscriptionActivity(activity);
    }

    /**
     * Same three managers as the store screen, set in a different order.
     */
    private ManageSubscriptionActivity injectManageSubscriptionActivity(
        ManageSubscriptionActivity instance) {
      SubscriptionActivityInjector.injectAppManager(instance, component.appStateProvider.get());
      SubscriptionActivityInjector.injectAdsManager(instance, component.prefsProvider.get());
      SubscriptionActivityInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(MusicActivity activity) {
      injectMusicActivity(activity);
    }

    /**
     * The injector's setters receive, in order, the BillingClientManager, FireTVManager,
     * AppManager and AdsManager.
     */
    private MusicActivity injectMusicActivity(MusicActivity instance) {
      MusicActivityInjector.setPresenter(instance, component.deviceManagerProvider.get());
      MusicActivityInjector.setQueue(instance, component.castControllerProvider.get());
      MusicActivityInjector.setRenderer(instance, component.appStateProvider.get());
      MusicActivityInjector.setSession(instance, component.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    /**
     * The onboarding screen receives only the BillingClientManager.
     */
    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      OnBoardingActivityInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(PhotoAlbumsActivity activity) {
      injectPhotoAlbumsActivity(activity);
    }

    private PhotoAlbumsActivity injectPhotoAlbumsActivity(PhotoAlbumsActivity instance) {
      PhotoAlbumsActivityInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
      PhotoAlbumsActivityInjector.injectCastController(instance, component.castControllerProvider.get());
      PhotoAlbumsActivityInjector.injectAppManager(instance, component.appStateProvider.get());
      PhotoAlbumsActivityInjector.injectAdsManager(instance, component.prefsProvider.get());
      return instance;
    }

    /**
     * Each fragment builder is bound to this activity component, so a fragment's view model
     * factories come from its host activity.
     */
    @Override
    public FragmentComponentFactory fragmentComponentBuilder() {
      return new FragmentCBuilder(component, retainedComponent, instance);
    }

    /**
     * Nine keys: the first six are passed one by one, and the last three go through the varargs
     * overload of ImmutableSet.of. The set drops any duplicates, and the result is handed to
     * ViewModelFactoriesCreator.
     */
    public Set<String> viewModelKeys() {
      return ImmutableSet.of(AppsViewModelKey.provide(), MainViewModelKey.provide(), MusicViewModelKey.provide(), OnboardViewModelKey.provide(), PhotoAlbumsViewModelKey.provide(), PhotosViewModelKey.provide(),
          new String[]{VideoAlbumsViewModelKey.provide(), VideosViewModelKey.provide(), YoutubeViewModelKey.provide()});
    }

    /**
     * Collects the SavedStateHandle a view model component needs, then creates it.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentFactory {
      private final AppComponent component;

      private final ActivityRetainedComponent retainedComponent;

      /**
       * Null until savedStateHandle is called; build refuses to run while it is still null.
       */
      private SavedStateHandle savedStateHandle;

      private ViewModelCBuilder(AppComponent aComponent,
        ActivityRetainedComponent aRetainedComponent) {
        this.component = aComponent;
        this.retainedComponent = aRetainedComponent;
      }

      /**
       * Rejects null at once through checkNotNull, and returns this for chaining.
       */
      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle aSavedStateHandle) {
        this.savedStateHandle = Preconditions.checkNotNull(aSavedStateHandle);
        return this;
      }

      @Override
      public ViewModelComponentBase build() {
        // Throws IllegalStateException if savedStateHandle was never called.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(component, retainedComponent, savedStateHandle);
      }
    }

    /**
     * Same pattern for fragments: the Fragment must be set before build.
     */
    private static final class FragmentCBuilder implements FragmentComponentFactory {
      private final AppComponent component;

      private final ActivityRetainedComponent retainedComponent;

      private final ActivityCImpl activityComponent;

      private Fragment fragment;

      private FragmentCBuilder(AppComponent aComponent,
        ActivityRetainedComponent aRetainedComponent, ActivityCImpl aActivityComponent) {
        this.component = aComponent;
        this.retainedComponent = aRetainedComponent;
        this.activityComponent = aActivityComponent;
      }

      @Override
      public FragmentCBuilder fragment(Fragment aFragment) {
        this.fragment = Preconditions.checkNotNull(aFragment);
        return this;
      }

      @Override
      public FragmentComponentBase build() {
        // Throws IllegalStateException if fragment was never called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(component, retainedComponent, activityComponent, fragment);
      }
    }

    /**
     * View model component. Unlike the root, its providers are not cached, so each get creates a
     * new view model, while the managers it passes in come from the root's shared providers.
     */
    private static final class ViewModelCImpl extends ViewModelComponentBase {

      private final AppComponent component;

      private final ActivityRetainedComponent retainedComponent;

      private final ViewModelCImpl instance = this;

      /**
       * Filled in initialize with index 0. The fields below follow indices 1 to 8 in declaration
       * order.
       */
      private Provider<AppsViewModel> appsViewModelProvider;

      private Provider<MainViewModel> mainViewModelProvider;

      private Provider<MusicViewModel> musicViewModelProvider;

      private Provider<OnboardViewModel> onboardViewModelProvider;

      private Provider<PhotoAlbumsViewModel> photoAlbumsViewModelProvider;

      private Provider<PhotosViewModel> photosViewModelProvider;

      private Provider<VideoAlbumsViewModel> videoAlbumsViewModelProvider;

      private Provider<VideosViewModel> videosViewModelProvider;

      private Provider<YoutubeViewModel> youtubeViewModelProvider;

      /**
       * Wires the nine providers; no view model is built here.
       */
      private ViewModelCImpl(AppComponent aComponent,
        ActivityRetainedComponent aRetainedComponent, SavedStateHandle savedStateHandleParam) {
        this.component = aComponent;
        this.retainedComponent = aRetainedComponent;

        initialize(savedStateHandleParam);

      }

      /**
       * Takes the context and indices 7, 10, 2, 5 and 8. Asking for this view model can therefore
       * build the Repository, and the database with it, if no earlier request has.
       */
      private AppsViewModel createAppsViewModel() {
        return new AppsViewModel(ContextModuleFactory.provideContext(component.contextModule), component.castControllerProvider.get(), component.repositoryProvider.get(), component.sessionProvider.get(), component.settingsProvider.get(), component.appStateProvider.get());
      }

      /**
       * Like the apps view model but without the Repository: the context plus indices 7, 2, 5 and
       * 8.
       */
      private MainViewModel createMainViewModel() {
        return new MainViewModel(ContextModuleFactory.provideContext(component.contextModule), component.castControllerProvider.get(), component.sessionProvider.get(), component.settingsProvider.get(), component.appStateProvider.get());
      }

      /**
       * The music, photo-albums and video-albums view models each take only the shared Repository.
       */
      private MusicViewModel createMusicViewModel() {
        return new MusicViewModel(component.repositoryProvider.get());
      }

      /**
       * Takes only AppPreferences.
       */
      private OnboardViewModel createOnboardViewModel() {
        return new OnboardViewModel(component.settingsProvider.get());
      }

      private PhotoAlbumsViewModel createPhotoAlbumsViewModel() {
        return new PhotoAlbumsViewModel(component.repositoryProvider.get());
      }

      /**
       * Takes indices 10, 6, 7, 8 and 2, in that order. This is the only view model that receives
       * the LocalServer.
       */
      private PhotosViewModel createPhotosViewModel() {
        return new PhotosViewModel(component.repositoryProvider.get(), component.mediaStoreProvider.get(), component.castControllerProvider.get(), component.appStateProvider.get(), component.sessionProvider.get());
      }

      private VideoAlbumsViewModel createVideoAlbumsViewModel() {
        return new VideoAlbumsViewModel(component.repositoryProvider.get());
      }

      /**
       * Maps each view model's fully qualified class name to its provider. The raw casts are
       * needed because a Provider of a subtype is not a Provider<ViewModel> in Java generics.
       * ImmutableMap.build throws IllegalArgumentException if two entries share a key, so each
       * name must appear once. The expected size of 9 matches the entry count.
       */
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override
      public Map<String, Provider<ViewModel>> viewModelProviders() {
        return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(9).put("ai.fenribex.firetvremoteandroid.ui.apps.AppsViewModel", (Provider) appsViewModelProvider).put("ai.fenribex.firetvremoteandroid.ui.main.MainViewModel", (Provider) mainViewModelProvider).put("ai.fenribex.firetvremoteandroid.ui.castandmirror.musiccast.MusicViewModel", (Provider) musicViewModelProvider).put("ai.fenribex.firetvremoteandroid.ui.onboarding.OnboardViewModel", (Provider) onboardViewModelProvider).put("ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums.PhotoAlbumsViewModel", (Provider) photoAlbumsViewModelProvider).put("ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.photos.PhotosViewModel", (Provider) photosViewModelProvider).put("ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums.VideoAlbumsViewModel", (Provider) videoAlbumsViewModelProvider).put("ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.videos.VideosViewModel", (Provider) videosViewModelProvider).put("ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast.YoutubeViewModel", (Provider) youtubeViewModelProvider).build();
      }

      /**
       * Each provider's index selects its case in ViewModelSwitchingProvider.get, so these numbers
       * and that switch must change together.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final SavedStateHandle savedStateHandleParam) {
        this.appsViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, instance, 0);
        this.mainViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, instance, 1);
        this.musicViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, instance, 2);
        this.onboardViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, instance, 3);
        this.photoAlbumsViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, instance, 4);
        this.photosViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, instance, 5);
        this.videoAlbumsViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, instance, 6);
        this.videosViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, instance, 7);
        this.youtubeViewModelProvider = new ViewModelSwitchingProvider<>(component, retainedComponent, instance, 8);
      }

      /**
       * One provider class serves all nine view models by dispatching on index. It is not wrapped
       * in DoubleCheck, so every get builds again.
       */
      private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
        private final AppComponent component;

        private final ActivityRetainedComponent retainedComponent;

        private final ViewModelCImpl instance;

        /**
         * Fixed at construction. Any value outside 0 to 8 reaches the default branch.
         */
        private final int index;

        private ViewModelSwitchingProvider(AppComponent aComponent,
          ActivityRetainedComponent aRetainedComponent, ViewModelCImpl aInstance, int aIndex) {
          this.component = aComponent;
          this.retainedComponent = aRetainedComponent;
          this.instance = aInstance;
          this.index = aIndex;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (index) {
            case 0:  // T get the appsViewModel
            return (T) instance.createAppsViewModel();

            case 1:  // T get the mainViewModel
            return (T) instance.createMainViewModel();

            case 2:  // T get the musicViewModel
            return (T) instance.createMusicViewModel();

            case 3:  // T get the onboardViewModel
            return (T) instance.createOnboardViewModel();

            case 4:  // T get the photoAlbumsViewModel
            return (T) instance.createPhotoAlbumsViewModel();

            case 5:  // T get the photosViewModel
            return (T) instance.createPhotosViewModel();

            case 6:  // T get the videoAlbumsViewModel
            return (T) instance.createVideoAlbumsViewModel();

            // VideosViewModel and YoutubeViewModel take no dependencies and are constructed
            // directly.
            case 7:  // T get the videosViewModel
            return (T) new VideosViewModel();

            case 8:  // T get the youtubeViewModel
            return (T) new YoutubeViewModel();

            // Reached only if a provider was created with an index the switch does not handle.
            default:  throw new AssertionError(index);
          }
        }
      }
    }

    /**
     * Fragment component. Like the activity component, it has no objects of its own and reads the
     * root's providers.
     */
    private static final class FragmentCImpl extends FragmentComponentBase {

      private final AppComponent component;

      private final ActivityRetainedComponent retainedComponent;

      private final ActivityCImpl activityComponent;

      private final FragmentCImpl instance = this;

      private FragmentCImpl(AppComponent aComponent,
        ActivityRetainedComponent aRetainedComponent, ActivityCImpl aActivityComponent,
        Fragment fragmentParam) {
        this.component = aComponent;
        this.retainedComponent = aRetainedComponent;
        this.activityComponent = aActivityComponent;

      }

      /**
       * Delegates to the host activity component, so a fragment uses the same view model keys and
       * the same kind of view model builder as its activity.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory defaultViewModelFactories() {
        return activityComponent.defaultViewModelFactories();
      }

      @Override
      public void inject(WarningDialogFragment fragment) {
        // This component provides no bindings
      }

      @Override
      public void inject(DeviceConnectionFragment fragment) {
        injectDeviceConnectionFragment(fragment);
      }

      @Override
      public void inject(TVDisconnectDialogFragment fragment) {
        injectTVDisconnectDialogFragment(fragment);
      }

      @Override
      public void inject(ConnectionWarningFragment fragment) {
        // This component provides no bindings
      }

      /**
       * Receives the billing and ads managers, the FireTVManager and AppPreferences.
       */
      private DeviceConnectionFragment injectDeviceConnectionFragment(
          DeviceConnectionFragment instance) {
        DeviceConnectionFragmentInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
        DeviceConnectionFragmentInjector.injectAdsManager(instance, component.prefsProvider.get());
        DeviceConnectionFragmentInjector.injectCastController(instance, component.castControllerProvider.get());
        DeviceConnectionFragmentInjector.injectSettingsManager(instance, component.settingsProvider.get());
        return instance;
      }

      /**
       * Receives the ads, billing and app managers.
       */
      private TVDisconnectDialogFragment injectTVDisconnectDialogFragment(
          TVDisconnectDialogFragment instance) {
        TVDisconnectDialogFragmentInjector.injectAdsManager(instance, component.prefsProvider.get());
        TVDisconnectDialogFragmentInjector.injectBillingClientManager(instance, component.deviceManagerProvider.get());
        TVDisconnectDialogFragmentInjector.injectAppManager(instance, component.appStateProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builds an activity component tied to one retained component. The Activity must be supplied
   * first.
   */
  private static final class ActivityComponentBuilder implements ActivityComponentFactory {
    private final AppComponent component;

    private final ActivityRetainedComponent retainedComponent;

    private Activity activity;

    private ActivityComponentBuilder(AppComponent aComponent,
      ActivityRetainedComponent aRetainedComponent) {
      this.component = aComponent;
      this.retainedComponent = aRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity aActivity) {
      // Rejects null at once and returns this for chaining.
      this.activity = Preconditions.checkNotNull(aActivity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      // Throws IllegalStateException if activity was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(component, retainedComponent, activity);
    }
  }

  /**
   * Retained component: it sits between the root and the activity components and owns one
   * ActivityRetainedLifecycle, created on first request.
   */
  private static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {

    private final AppComponent component;

    private final ActivityRetainedComponent instance = this;

    /**
     * A raw Provider, hence the cast in activityRetainedLifecycle.
     */
    private Provider retainedProvider;

    private ActivityRetainedComponent(AppComponent aComponent) {
      this.component = aComponent;

      initialize();

    }

    /**
     * DoubleCheck keeps index 0 to one lifecycle object per retained component. Separate retained
     * components each get their own.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.retainedProvider = DoubleCheck.provider(new RetainedSwitchingProvider<>(component, instance, 0));
    }

    @Override
    public ActivityComponentFactory activityComponentBuilder() {
      // Each activity component built from here shares this retained component, and so shares its
      // lifecycle.
      return new ActivityComponentBuilder(component, instance);
    }

    @Override
    public ActivityRetainedLifecycle activityRetainedLifecycle() {
      // The first call creates the lifecycle through RetainedSwitchingProvider; later calls return
      // the same object.
      return (ActivityRetainedLifecycle) retainedProvider.get();
    }

    /**
     * Uses the same index switch as the other providers, with a single case.
     */
    private static final class RetainedSwitchingProvider<T> implements Provider<T> {
      private final AppComponent component;

      private final ActivityRetainedComponent retained;

      private final int index;

      private RetainedSwitchingProvider(AppComponent aComponent, ActivityRetainedComponent aRetained,
          int aIndex) {
        this.component = aComponent;
        this.retained = aRetained;
        this.index = aIndex;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (index) {
          case 0:  // T get the retained
          return (T) ActivityRetainedLifecycleFactory.create();

          // Any index other than 0 throws.
          default:  throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Entry point for building the graph. A ApplicationContextModule is required. There is no setter for
   * AppModule, so it is always created in build.
   */
  public static final class Builder {
    /**
     * Required: build fails without it.
     */
    private ApplicationContextModule contextModule;

    /**
     * Never set by a caller, since there is no setter.
     */
    private AppModule appModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule contextModule) {
      // Null is rejected here, when it is passed, rather than later at build.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Checks the context module, supplies an AppModule if needed, then constructs the component.
     * Calling build twice gives two separate components, each with its own singletons.
     */
    public SingletonComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      // Only the first build creates the module, and the field keeps it. A second build from the
      // same Builder therefore passes the same AppModule to a new component.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new AppComponent(contextModule, appModule);
    }
  }

  /**
   * Shared provider for every app-level binding, selected by index. Indices run 0 to 11 and must
   * agree with initialize. For example, index 10 yields a Repository, which in turn reads
   * indices 5 and 7, and index 11 through provideDao.
   */
  private static final class AppSwitchingProvider<T> implements Provider<T> {
    /**
     * The component whose provide methods the switch calls.
     */
    private final AppComponent component;

    private final int index;

    private AppSwitchingProvider(AppComponent aComponent, int aIndex) {
      this.component = aComponent;
      this.index = aIndex;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (index) {
        case 0: // T get the prefs
         return (T) component.providePrefs();

        case 1: // T get the deviceManager
         return (T) component.provideDeviceManager();

        case 2: // T get the session
         return (T) component.provideSession();

        case 3: // T get the discoveryManager
         return (T) component.provideDiscoveryManager();

        case 4: // T get the connection
         return (T) component.provideConnection();

        case 5: // T get the settings
         return (T) component.provideSettings();

        case 6: // T get the mediaStore
         return (T) component.provideMediaStore();

        case 7: // T get the castController
         return (T) component.provideCastController();

        case 8: // T get the appState
         // The only case that skips a provide method: the AppManager is created with no arguments.
         return (T) new AppManager();

        case 9: // T get the castSession
         return (T) component.provideCastSession();

        case 10: // T get the repository
         return (T) component.provideRepository();

        case 11: // T get the database
         return (T) component.provideDatabase();

        // Reached only for an index outside 0 to 11.
        default: throw new AssertionError(index);
      }
    }
  }
}
