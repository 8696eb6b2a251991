/*
 * Abstract Application base that starts analytics, attribution, billing and remote config when the
 * process starts, and publishes when the app is ready. Subclasses supply the billing and referrer
 * managers, config keys and optional SDK keys. onCreate registers the static instance, links
 * combinedState to readyState and the billing load state, counts activities to disconnect and
 * reconnect billing, sets up trackers, and finally loads remote config through AppLoader. The
 * config callback logs first-open events once, sets billing items, registers Adjust event tokens
 * and then posts readyState. combinedState is true only when readyState is not false and billing
 * has loaded successfully.
 */
package co.solvaza.library.views;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;

import co.solvaza.library.R;
import co.solvaza.library.objects.IAPItem;
import co.solvaza.library.objects.MyPair;
import co.solvaza.library.objects.StoreConfigItem;

import com.adjust.sdk.Adjust;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import unnamed.AdjustTracker;
import unnamed.AnalyticsConfig;
import unnamed.AnalyticsManager;
import unnamed.AppSecret;
import unnamed.AppLoader;
import unnamed.AppUtils;
import unnamed.BaseEvent;
import unnamed.BaseViewModel;
import unnamed.BillingClientManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DefaultItems;
import unnamed.DeviceUtils;
import unnamed.RxBus;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.FirstOpenEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import unnamed.InitStateEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.LoadState;
import unnamed.ReferrerTracker;
import kotlin.jvm.internal.Reflection;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import unnamed.TabletEvent;
import unnamed.EventTracker;
import kotlin.Unit;

public abstract class BaseApplication extends Application {
    /**
     * Set at the start of onCreate; Companion.getInstance throws if it is read before then.
     */
    public static BaseApplication instance;
    /**
     * Written by AttributionListener after AppsFlyer reports back; false until it does.
     */
    private static boolean attributionSuccess;
    public static final BaseApplication.Companion Companion = new BaseApplication.Companion((DefaultConstructorMarker)null);
    public BaseViewModel database;
    private final MutableLiveData<Boolean> readyState = new MutableLiveData();
    /**
     * Lazily builds its own BaseViewModel on first getComponent call, separate from the one stored
     * in database by onCreate.
     */
    private final Lazy componentLazy;
    private MediatorLiveData<Boolean> combinedState;
    /**
     * Number of activities created but not yet destroyed; drives billing connect and disconnect.
     */
    private int activityCount;

    /**
     * Ignores the emitted value and recomputes from both sources. It sets combinedState only when
     * it is unset or changes, so observers are not sent repeated equal values.
     */
    private static final void onReadyChanged(BaseApplication this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean isReady = this$0.computeReadyState((LiveData)this$0.readyState, (LiveData)this$0.getBillingManager().getLoadState());
        if (this$0.combinedState.getValue() == null || !Intrinsics.areEqual(this$0.combinedState.getValue(), isReady)) {
            this$0.combinedState.setValue(isReady);
        }

    }

    private static final void onLoadStateChanged(BaseApplication this$0, LoadState state) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean isReady = this$0.computeReadyState((LiveData)this$0.readyState, (LiveData)this$0.getBillingManager().getLoadState());
        if (this$0.combinedState.getValue() == null || !Intrinsics.areEqual(this$0.combinedState.getValue(), isReady)) {
            this$0.combinedState.setValue(isReady);
        }

    }

    /**
     * A null readyState counts as ready; only an explicit false blocks. For example, null with
     * LOAD_SUCCESS gives true, while false with LOAD_SUCCESS gives false.
     */
    private final boolean computeReadyState(LiveData<Boolean> readyData, LiveData<LoadState> loadState) {
        return !Intrinsics.areEqual(readyData.getValue(), Boolean.FALSE) && loadState.getValue() == LoadState.LOAD_SUCCESS;
    }

    private final void initAppsFlyer(String key) {
        // init must come before start; the session gap of 0 lets every start count as a new
        // session.
        AppsFlyerLib.getInstance().init(key, null, this);
        AppsFlyerLib.getInstance().setMinTimeBetweenSessions(0);
        AppsFlyerLib.getInstance().start(this, key, new AttributionListener());
    }

    /**
     * Called when the activity count drops to zero, so billing does not stay connected without any
     * UI.
     */
    public void onAllActivitiesClosed() {
        this.getBillingManager().disconnect();
    }

    public void onForegroundRestored() {
        // Unlike computeReadyState, this needs readyState to be exactly TRUE, so billing is not
        // reconnected before remote config has reported ready.
        if (this.getBillingManager().getLoadState().getValue() == LoadState.STOP && Intrinsics.areEqual(this.readyState.getValue(), Boolean.TRUE)) {
            this.getBillingManager().connect(this.getUserIdentifier());
        }

    }

    public abstract ReferrerTracker getUpdateManager();

    public abstract String getUserIdentifier();

    public abstract boolean isAnalyticsEnabled();

    public abstract BillingClientManager getBillingManager();

    public abstract List<MyPair<String, Object>> getInitialItems();

    public abstract boolean isDebugBuild();

    public abstract String getStoreConfigKey();

    public abstract String getIapConfigKey();

    /**
     * Called on every config callback, ready or not, after billing items are set when ready.
     */
    public abstract void onRemoteConfigFetched(boolean firstFetched, boolean activated, boolean ready);

    public String getEnvironment() {
        return "production";
    }

    public AppSecret getAppSecret() {
        return null;
    }

    public AnalyticsConfig getAnalyticsConfig() {
        return null;
    }

    /**
     * A null key skips AppsFlyer entirely and makes isAppsFlyerEnabled return false.
     */
    public String getAppsFlyerKey() {
        return null;
    }

    public String getAppKey() {
        return "";
    }

    public Integer getRemoteConfigVersion() {
        return null;
    }

    /**
     * Zero means no defaults resource; onCreate applies one only when this is non-zero.
     */
    public int getRemoteConfigDefaultsRes() {
        return 0;
    }

    public final void initAnalyticsAndConfig() {
        AppLoader appLoader = AppLoader.INSTANCE;
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        List<MyPair<String, Object>> initialItems = this.getInitialItems();
        DefaultItems defaultItems = DefaultItems.INSTANCE;
        // Remote config callback that AppLoader invokes with three Boolean flags; invoke unboxes
        // them and calls onConfigFetched.
        final class ConfigCallback extends Lambda implements Function3 {
            ConfigCallback() {
                super(3);
            }

            public final void onConfigFetched(boolean firstFetched, boolean activated, boolean ready) {
                String message = ready + " - " + AppLoader.INSTANCE.getConfigSummary();
                AppUtils.log(message);
                // Everything in this block needs a ready config, because it reads default items
                // and config keys.
                if (ready) {
                    BaseApplication.this.getComponent().setInitialized(true);
                    // The user segment name is the value half of the first default item group.
                    AnalyticsManager.Companion.getInstance().setUserSegmentName((String)AppUtils.cast(DefaultItems.INSTANCE.getFirstItems().getSecond()));
                    // Read the stored first-open flag, falling back to false
                    BaseViewModel component = BaseApplication.this.getComponent();
                    // Default of false used if the preference lookup below yields nothing.
                    Object firstOpenLogged = Boolean.FALSE;
                    SharedPreferences preferences = AppUtils.getPreferences(component.getContext());
                    KClass valueType = Reflection.getOrCreateKotlinClass(Boolean.class);
                    Object stored;
                    // Chooses a SharedPreferences getter by the requested value type; whichever
                    // branch runs, a null result leaves the false default in place.
                    if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(int.class))) {
                        stored = preferences.getInt("LOG_FIRST_OPEN", (Integer) firstOpenLogged);
                    } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(long.class))) {
                        stored = preferences.getLong("LOG_FIRST_OPEN", (Long) firstOpenLogged);
                    } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(boolean.class))) {
                        stored = preferences.getBoolean("LOG_FIRST_OPEN", false);
                    } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(String.class))) {
                        stored = preferences.getString("LOG_FIRST_OPEN", (String) firstOpenLogged);
                    } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(float.class))) {
                        stored = preferences.getFloat("LOG_FIRST_OPEN", (Float) firstOpenLogged);
                    } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(Set.class))) {
                        stored = preferences.getStringSet("LOG_FIRST_OPEN", null);
                    } else {
                        stored = firstOpenLogged;
                    }

                    if (stored != null) {
                        Object value = AppUtils.cast(stored);
                        if (value != null) {
                            firstOpenLogged = value;
                        }
                    }

                    // First-open events go out only once: saving the flag makes later ready
                    // callbacks and later launches skip this.
                    if (!(Boolean) firstOpenLogged) {
                        AppUtils.logDebug("Logging first_open");
                        EventTracker.track(new TabletEvent(BaseApplication.this.getResources().getBoolean(R.bool.is_tablet)));
                        EventTracker.track(new FirstOpenEvent());
                        BaseApplication.this.getComponent().save("LOG_FIRST_OPEN", Boolean.TRUE);
                    }

                    BillingClientManager billingManager = BaseApplication.this.getBillingManager();
                    // Billing items come from every item of every store config plus one item per
                    // IAP config entry.
                    Iterable storeConfigs = StoreConfigItem.Companion.parseList(BaseApplication.this.getStoreConfigKey());
                    ArrayList storeList = new ArrayList<>();
                    for (StoreConfigItem item : (Iterable<StoreConfigItem>) storeConfigs) {
                        CollectionsKt.addAll(storeList, item.getItems());
                    }

                    Iterable iapItems = IAPItem.Companion.parseItems(BaseApplication.this.getIapConfigKey());
                    Collection iapList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iapItems, 10));
                    for (IAPItem item : (Iterable<IAPItem>) iapItems) {
                        iapList.add(item.getItem());
                    }

                    // distinct drops repeats and keeps the first occurrence order; store items [a,
                    // b] plus IAP items [b, c] give [a, b, c].
                    billingManager.setItems(CollectionsKt.distinct(CollectionsKt.plus(storeList, iapList)));
                }

                BaseApplication.this.onRemoteConfigFetched(firstFetched, activated, ready);
                // Posted whether or not the config is ready, so listeners learn about both
                // outcomes.
                RxBus.post(new InitStateEvent(firstFetched, ready));
                String deviceId = DeviceUtils.INSTANCE.getDeviceId(BaseApplication.this);
                if (deviceId != null) {
                    FirebaseCrashlytics.getInstance().setUserId(deviceId);
                }

                try {
                    Gson gson = new Gson();
                    String eventTokensJson = (String)AppUtils.cast(DefaultItems.INSTANCE.getFourthItems().getSecond());
                    // An absent or empty token string is treated as an empty JSON array instead of
                    // being passed to Gson.
                    if (eventTokensJson == null || eventTokensJson.length() == 0) {
                        eventTokensJson = "[]";
                    }

                    Object parsed = gson.fromJson(eventTokensJson, (new StringMapTypeToken()).getType());
                    Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       …{}.type\n                )");
                    HashMap eventTokens = (HashMap)parsed;
                    AdjustTracker.Companion.addEventTokens(eventTokens);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // postValue is used so this works from a background thread. It runs last, so
                // observers see the new value only after the steps above.
                BaseApplication.this.getReadyState().postValue(ready);
            }

            @Override
            public Object invoke(Object first, Object second, Object third) {
                this.onConfigFetched((Boolean)first, (Boolean)second, (Boolean)third);
                return Unit.INSTANCE;
            }
        }
        // The subclass's initial items come first, followed by the four default item groups in
        // order.
        appLoader.initialize(remoteConfig, CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(initialItems, defaultItems.getFirstItems()), defaultItems.getSecondItems()), defaultItems.getThirdItems()), defaultItems.getFourthItems()), this.getRemoteConfigVersion(), new ConfigCallback());
    }

    public final void setDatabase(BaseViewModel database) {
        Intrinsics.checkNotNullParameter(database, "<set-?>");
        this.database = database;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed in attachBaseContext, before any code from secondary dex
        // files loads.
        MultiDex.install(this);
    }

    public final BaseViewModel getComponent() {
        return (BaseViewModel)this.componentLazy.getValue();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Registered first so code reached from the calls below can use Companion.getInstance.
        BaseApplication.Companion.setInstance(this);
        BaseViewModel createdDatabase = new BaseViewModel(this);
        Intrinsics.checkNotNullExpressionValue(createdDatabase, "create(this)");
        this.setDatabase(createdDatabase);
        this.combinedState.addSource(this.readyState, it -> onReadyChanged(this, it));
        // Both sources feed the same recompute, so a change in either one updates combinedState.
        this.combinedState.addSource(this.getBillingManager().getLoadState(), state -> onLoadStateChanged(this, state));
        String appsFlyerKey = this.getAppsFlyerKey();
        if (appsFlyerKey != null) {
            this.initAppsFlyer(appsFlyerKey);
        }

        this.registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks)(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPaused(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Adjust.onPause();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Going from zero to one activity counts as returning to the foreground and may
                // reconnect billing.
                ++BaseApplication.this.activityCount;
                if (BaseApplication.this.activityCount == 1) {
                    BaseApplication.this.onForegroundRestored();
                }

            }

            @Override
            public void onActivityStarted(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Adjust.onResume();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(outState, "outState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                // The count uses created and destroyed, not started and stopped, so backgrounding
                // alone does not disconnect billing.
                --BaseApplication.this.activityCount;
                if (BaseApplication.this.activityCount == 0) {
                    Log.d(BaseApplication.class.getName(), "onActivityDestroyed: all activity destroyed");
                    BaseApplication.this.onAllActivitiesClosed();
                }

            }
        }));
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        AnalyticsManager.Companion.init(this, analytics, null, this.isAnalyticsEnabled());
        AnalyticsConfig analyticsConfig = this.getAnalyticsConfig();
        // The optional Adjust config is passed as null when the subclass gives no AnalyticsConfig.
        AdjustTracker.Companion.init(this, this.getAppKey(), this.isAnalyticsEnabled(), analyticsConfig != null ? analyticsConfig.getConfig() : null, this.getEnvironment(), this.getAppSecret());
        // Every analytics event posted on the app's event bus goes to the trackers set up above.
        RxBus.bus().ofType(BaseEvent.class).subscribe(event -> {
            AnalyticsManager.Companion.getInstance().trackEvent(event);
            AdjustTracker.Companion.getInstance().trackEvent(event);
        }, AppUtils::logException);
        this.getBillingManager().connect(this.getUserIdentifier());
        this.getUpdateManager().trackInstallReferrer();
        String appVersion;
        if (this.isDebugBuild()) {
            // Debug builds report a fixed version of "0"; release builds use versionName, or ""
            // when it cannot be read.
            appVersion = "0";
        } else {
            PackageInfo packageInfo = AppUtils.getPackageInfo(this);
            appVersion = packageInfo != null ? packageInfo.versionName : null;
            if (appVersion == null) {
                appVersion = "";
            }
        }

        AnalyticsManager.Companion.getInstance().setCurrentAppVersion(appVersion);
        if (this.getRemoteConfigDefaultsRes() != 0) {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(this.getRemoteConfigDefaultsRes());
        }

        // Runs after trackers and billing are set up, because the config callback uses both.
        this.initAnalyticsAndConfig();
        super.onCreate();
    }

    public final MutableLiveData<Boolean> getReadyState() {
        return this.readyState;
    }

    /**
     * The lazy component and combinedState are created here, so they already exist when onCreate
     * adds sources and callbacks.
     */
    public BaseApplication() {
        final class ComponentInitializer extends Lambda<BaseViewModel> implements Function0<BaseViewModel> {
            ComponentInitializer() {
                super(0);
            }

            @Override
            public final BaseViewModel invoke() {
                return new BaseViewModel(BaseApplication.this);
            }
        }
        Lazy factory;
        factory = LazyKt.lazy(new ComponentInitializer());
        this.componentLazy = factory;
        this.combinedState = new MediatorLiveData();
    }

    public static final class Companion {
        public final BaseApplication getInstance() {
            BaseApplication current = BaseApplication.instance;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
            }

            return current;
        }

        public final void setInstance(BaseApplication application) {
            Intrinsics.checkNotNullParameter(application, "<set-?>");
            BaseApplication.instance = application;
        }

        /** AppsFlyer runs when the application gives it a key. */
        public final boolean isAppsFlyerEnabled() {
            // Returns false before onCreate has set the instance.
            return BaseApplication.instance != null && BaseApplication.instance.getAppsFlyerKey() != null;
        }

        public final boolean isAttributionSuccess() {
            return BaseApplication.attributionSuccess;
        }

        public final void setAttributionSuccess(boolean success) {
            BaseApplication.attributionSuccess = success;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
