/*
 * Holds the app's shared managers, connects them to remote config and app events, and starts
 * device discovery at launch. Injected fields are read through getters that throw when injection
 * never set them. onCreate registers a local receiver that reacts to sent chat messages, starts
 * Fire TV discovery when a discovery manager was injected, and watches process lifecycle events to
 * reconnect to the TV when the app returns to the foreground. Each remote config fetch pushes ad
 * unit IDs, ad thresholds, daily quotas and store items into the matching managers.
 */
package ai.fenribex.firetvremoteandroid.application;

import ai.fenribex.firetvremoteandroid.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import co.solvaza.library.objects.MyPair;
import co.solvaza.library.objects.StoreConfigItem;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.provider.FireTVDiscoveryProvider;
import com.connectsdk.service.FireTVService;
import com.freshchat.consumer.sdk.Event;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AdsConfig;
import unnamed.AdsManager;
import unnamed.AnalyticsConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import unnamed.AppPreferences;
import unnamed.AppSecret;
import unnamed.AppUtils;
import unnamed.BillingClientManager;
import unnamed.ChatManager;
import kotlin.collections.CollectionsKt;
import unnamed.DeviceUtils;
import unnamed.ReferrerTracker;
import unnamed.FireTVManager;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonElement;
import unnamed.LocalServer;
import kotlin.collections.MapsKt;
import unnamed.PolicyUrls;
import unnamed.QuotaManager;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigCallback;
import unnamed.StringUtils;
import kotlin.TuplesKt;

public final class MyApplication extends Hilt_MyApplication implements RemoteConfigCallback {
    /**
     * Public so the injector can set these fields; read them through the getters below, which
     * throw instead of returning null.
     */
    public AdsManager adsManager;
    public AppPreferences appPreference;
    public BillingClientManager billingClientManager;
    public ChatManager chatManager;
    public DiscoveryManager discoveryManager;
    public FireTVManager fireTVManager;
    public QuotaManager quotaManager;
    public LocalServer settings;
    /**
     * Registered in onCreate with the local broadcast manager for Freshchat event broadcasts; it
     * ignores intents without extras and any event other than message-sent.
     */
    private final BroadcastReceiver freshchatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundleExtras;
            if (intent == null || (bundleExtras = intent.getExtras()) == null) {
                return;
            }
            MyApplication myApplication = MyApplication.this;
            Event eventFromBundle = Freshchat.getEventFromBundle(bundleExtras);
            if (eventFromBundle == null || eventFromBundle.getEventName() != Event.EventName.FCEventMessageSent) {
                return;
            }
            // at most one note per day after a sent chat message
            if (!DateUtils.isToday(myApplication.getAppPreference().getTimeFcMessageSent())) {
                // The time is stored before the note is sent, so a later message on the same day
                // finds isToday true and sends nothing.
                myApplication.getAppPreference().setTimeFcMessageSent(System.currentTimeMillis());
                // The four values fill the note_website_fc string in order: two fixed values, the
                // OS release joined with the SDK level, and the device ID.
                Object[] formatArgs = new Object[4];
                formatArgs[0] = "1.3";
                formatArgs[1] = 34;
                String release = Build.VERSION.RELEASE;
                // When the OS release is null, the third format value is null.
                Object versionInfo = release != null ? StringUtils.concat(release, Integer.valueOf(Build.VERSION.SDK_INT)) : null;
                formatArgs[2] = versionInfo;
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                Context applicationContext = myApplication.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                String deviceId = deviceUtils.getDeviceId(applicationContext);
                // When no device ID can be read, the literal text IMEI takes its place.
                if (deviceId == null) {
                    deviceId = "IMEI";
                }
                formatArgs[3] = deviceId;
                String message = myApplication.getString(R.string.note_website_fc, formatArgs);
                Intrinsics.checkNotNullExpressionValue(message, "getString(\n             …                        )");
                myApplication.getChatManager().sendMessage(PolicyUrls.getDefault(), message);
            }
        }
    };

    /**
     * Handles process-wide lifecycle events. ON_START arrives when the app moves to the
     * foreground, so it asks the Fire TV manager to auto-connect. ON_STOP only logs, and every
     * other event is ignored.
     */
    private static final void onLifecycleEvent(MyApplication application, LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(application, "this$0");
        Intrinsics.checkNotNullParameter(source, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event) {
            case ON_STOP:
                AppUtils.log("App in background");
                break;
            case ON_START:
                application.getFireTVManager().autoConnect();
                AppUtils.log("App in foreground");
                break;
            default:
                break;
        }
    }

    /**
     * Drops the Fire TV connection when the base class reports that all activities are closed; the
     * next ON_START reconnects.
     */
    @Override
    public void onAllActivitiesClosed() {
        getFireTVManager().disconnect();
        super.onAllActivitiesClosed();
    }

    /**
     * Ad unit IDs are replaced only on the first fetch or when values changed. The steps after
     * that run on every call, cached ones included, so thresholds, quotas and store items are
     * reapplied each time.
     */
    @Override
    public void onRemoteConfigFetched(boolean firstFetch, boolean updated, boolean cached) {
        if (firstFetch || updated) {
            AdsManager adsManager = getAdsManager();
            RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
            // Each config getter gives a pair whose second value holds the current config value,
            // cast here to a string.
            adsManager.setInterstitialAdId((String) AppUtils.cast(remoteConfig.getAdsInterstitialId().getSecond()));
            getAdsManager().setBannerAdId((String) AppUtils.cast(remoteConfig.getAdsBannerId().getSecond()));
            getAdsManager().setNativeAdId((String) AppUtils.cast(remoteConfig.getAdsNativeId().getSecond()));
            getAdsManager().setAppOpenAdId((String) AppUtils.cast(remoteConfig.getAdsAppOpenId().getSecond()));
        }
        getAdsManager().setAdsConfig(RemoteConfig.INSTANCE.parseInterstitialThresholds());
        // applyConfig runs only after both the ad IDs and the threshold config are in place.
        getAdsManager().applyConfig();
        // The daily quota value is parsed as a JSON object of name to integer. For example,
        // {"scan":3,"cast":5} leads to setQuota("scan",3) and setQuota("cast",5). A value that
        // Gson can't read as an int makes getAsInt throw, and that stops the rest of this method,
        // store items included.
        Map<String, JsonElement> quotaMap = AppUtils.parseJsonObject((String) AppUtils.cast(RemoteConfig.INSTANCE.getDailyQuotaLimit().getSecond()));
        ArrayList quotaEntries = new ArrayList(quotaMap.size());
        for (Map.Entry<String, JsonElement> entry : quotaMap.entrySet()) {
            quotaEntries.add(TuplesKt.to(entry.getKey(), entry.getValue().getAsInt()));
        }
        // The pairs are turned back into a map before quotas are set. Keys from a JSON object are
        // already unique, so each key is set once.
        for (Map.Entry quotaEntry : (Set<Map.Entry>) MapsKt.toMap(quotaEntries).entrySet()) {
            getQuotaManager().setQuota((String) quotaEntry.getKey(), ((Number) quotaEntry.getValue()).intValue());
        }
        BillingClientManager billingClientManager = getBillingClientManager();
        // Every store config's item list is flattened into one list, and distinct then keeps the
        // first of each repeated item, in order. For example, configs with [a,b] and [b,c] give
        // [a,b,c].
        Iterable storeConfigItems = StoreConfigItem.Companion.parseList(RemoteConfig.INSTANCE.getStoreConfigs().getSecond().toString());
        ArrayList items = new ArrayList();
        Iterator iterator = storeConfigItems.iterator();
        while (iterator.hasNext()) {
            CollectionsKt.addAll(items, ((StoreConfigItem) iterator.next()).getItems());
        }
        billingClientManager.setItems(CollectionsKt.distinct(items));
    }

    /**
     * Throws UninitializedPropertyAccessException when injection never set the field, so the
     * return null after it is never reached; the other field getters work the same way.
     */
    public final AdsManager getAdsManager() {
        AdsManager adsManager = this.adsManager;
        if (adsManager != null) {
            return adsManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adsManager");
        return null;
    }

    public final AppPreferences getAppPreference() {
        AppPreferences appPreference = this.appPreference;
        if (appPreference != null) {
            return appPreference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appPreference");
        return null;
    }

    public final BillingClientManager getBillingClientManager() {
        BillingClientManager billingClientManager = this.billingClientManager;
        if (billingClientManager != null) {
            return billingClientManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
        return null;
    }

    public final ChatManager getChatManager() {
        ChatManager chatManager = this.chatManager;
        if (chatManager != null) {
            return chatManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chatManager");
        return null;
    }

    public final FireTVManager getFireTVManager() {
        FireTVManager fireTVManager = this.fireTVManager;
        if (fireTVManager != null) {
            return fireTVManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fireTVManager");
        return null;
    }

    /**
     * Not cached: each call looks up the local broadcast manager for the app context, and onCreate
     * registers the chat receiver through it.
     */
    public final LocalBroadcastManager getLocalBroadcastManager() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(localBroadcastManager, "getInstance(applicationContext)");
        return localBroadcastManager;
    }

    /**
     * onCreate checks the field directly before calling this getter, so a missing discovery
     * manager skips discovery setup instead of throwing.
     */
    public final DiscoveryManager getDiscoveryManager() {
        DiscoveryManager discoveryManager = this.discoveryManager;
        if (discoveryManager != null) {
            return discoveryManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDiscoveryManager");
        return null;
    }

    public final QuotaManager getQuotaManager() {
        QuotaManager quotaManager = this.quotaManager;
        if (quotaManager != null) {
            return quotaManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("quotaManager");
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the attached base context, so it runs after
        // super.attachBaseContext and before onCreate.
        MultiDex.install(this);
    }

    @Override
    public boolean isAnalyticsEnabled() {
        // The analytics and debug flags come from AdsConfig Boolean constants; if a constant is
        // null, the not-null check throws.
        Boolean LOG_EVENT_TRACKING = AdsConfig.LOG_EVENT_TRACKING;
        Intrinsics.checkNotNullExpressionValue(LOG_EVENT_TRACKING, "LOG_EVENT_TRACKING");
        return LOG_EVENT_TRACKING.booleanValue();
    }

    @Override
    public boolean isDebugBuild() {
        Boolean APPLY_TEST_VERSION = AdsConfig.APPLY_TEST_VERSION;
        Intrinsics.checkNotNullExpressionValue(APPLY_TEST_VERSION, "APPLY_TEST_VERSION");
        return APPLY_TEST_VERSION.booleanValue();
    }

    @Override
    public BillingClientManager getBillingManager() {
        return getBillingClientManager();
    }

    @Override
    public String getStoreConfigKey() {
        // Returns the second value of the store config pair from remote config as a string.
        return (String) AppUtils.cast(RemoteConfig.INSTANCE.getStoreConfigs().getSecond());
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first, so injection has already set the fields this method reads.
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter("com.freshchat.consumer.sdk.FreshchatEvents");
        getLocalBroadcastManager().registerReceiver(this.freshchatReceiver, intentFilter);
        // Discovery is set up only when a manager was injected: pairing turned on, default device
        // types registered, the Fire TV service added with its discovery provider, and then
        // discovery started.
        if (this.discoveryManager != null) {
            getDiscoveryManager().setPairingLevel(DiscoveryManager.PairingLevel.ON);
            getDiscoveryManager().registerDefaultDeviceTypes();
            getDiscoveryManager().registerDeviceService(FireTVService.class, FireTVDiscoveryProvider.class);
            getDiscoveryManager().start();
        }
        FirebaseApp.initializeApp(this);
        final MyApplication myApplication = this;
        // The observer passes every process lifecycle event to onLifecycleEvent; because it is
        // added at startup, the app's first move to the foreground also triggers auto-connect.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
                MyApplication.onLifecycleEvent(myApplication, lifecycleOwner, event);
            }
        });
    }

    @Override
    public AnalyticsConfig getAnalyticsConfig() {
        // A new config is built on every call from the googleTagList array resource.
        return new AnalyticsConfig(R.array.googleTagList);
    }

    @Override
    public String getIapConfigKey() {
        // Works like getStoreConfigKey, for the in-app item config pair.
        return (String) AppUtils.cast(RemoteConfig.INSTANCE.getIapItemConfigs().getSecond());
    }

    @Override
    public ReferrerTracker getUpdateManager() {
        // Each call makes a new tracker bound to this app and its Firebase Analytics instance.
        return new ReferrerTracker(this, FirebaseAnalytics.getInstance(this), null, 4, null);
    }

    @Override
    public List<MyPair<String, Object>> getInitialItems() {
        // Lists the nineteen remote config pairs this app reads, including every pair that
        // onRemoteConfigFetched and the two key getters above read directly.
        return CollectionsKt.listOf(RemoteConfig.INSTANCE.getStoreConfigs(), RemoteConfig.INSTANCE.getIapItemConfigs(), RemoteConfig.INSTANCE.getUserSegmentName(), RemoteConfig.INSTANCE.getOnboardStoreConfigs(), RemoteConfig.INSTANCE.getAdsBannerId(), RemoteConfig.INSTANCE.getAdsAppOpenId(), RemoteConfig.INSTANCE.getAdsInterstitialId(), RemoteConfig.INSTANCE.getAdsNativeId(), RemoteConfig.INSTANCE.getIsShowDsAfterConnectDevice(), RemoteConfig.INSTANCE.getEnableDsFirst(), RemoteConfig.INSTANCE.getInterstitialThreshold(), RemoteConfig.INSTANCE.getSubscriptionTerms(), RemoteConfig.INSTANCE.getDirectStoreBenefitList(), RemoteConfig.INSTANCE.getDelayTimeShowCloseBtnDs(), RemoteConfig.INSTANCE.getIsShowOnboard(), RemoteConfig.INSTANCE.getIsShowCloseBtnOnboard(), RemoteConfig.INSTANCE.getDailyQuotaLimit(), RemoteConfig.INSTANCE.getCountControlUntilPopupReview(), RemoteConfig.INSTANCE.getDelayTimeToShowListDevices());
    }

    @Override
    public AppSecret getAppSecret() {
        return new AppSecret(1L, 0L, 0L, 0L, 0L);
    }

    @Override
    public String getUserIdentifier() {
        return "";
    }

    @Override
    public String getAppKey() {
        return "YOUR_APP_TOKEN";
    }
}
