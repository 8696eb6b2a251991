/*
 * Wraps the Adjust SDK in one shared tracker. Companion.init builds the instance, stores it in a
 * static field and starts the SDK; callers then reach it through Companion.getInstance to send
 * custom events, purchases and ad revenue. Custom events, ad revenue and the token-based purchase
 * event are sent only when isConfigured holds. Event type names are turned into Adjust event
 * tokens through the eventTokens map, which addEventTokens can extend after init. Purchase events
 * are checked against the last sent order id, which is kept in shared preferences through a lazily
 * built BaseViewModel.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustPlayStoreSubscription;
import com.adjust.sdk.LogLevel;
import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AdjustTracker {
    public static final Companion Companion = new Companion(null);
    /**
     * The shared tracker set through Companion.setInstance; it stays null until init runs, so
     * every getInstance caller must handle null.
     */
    private static AdjustTracker instance;
    private final Application application;
    private final String appToken;
    private final boolean enabled;
    /**
     * Maps event type names to Adjust event tokens. When this map is null, every lookup yields
     * null and no token-based event is sent.
     */
    private final HashMap<String, String> eventTokens;
    private final String environment;
    /**
     * Optional; when non-null, configure passes its id and four parts to the SDK config.
     */
    private final AppSecret appSecret;
    /**
     * Built from the application on the first getStorage call; trackPurchase uses it to read and
     * save the last sent order id.
     */
    private final Lazy deviceStorage = LazyKt.lazy(new Function0<BaseViewModel>() {
        @Override
        public final BaseViewModel invoke() {
            return new BaseViewModel(AdjustTracker.access$getApplication$p(AdjustTracker.this));
        }
    });

    /**
     * Only stores its arguments. The SDK is not started until configure runs, which Companion.init
     * does right after construction.
     */
    public AdjustTracker(Application app, String appToken, boolean enabled, HashMap<String, String> eventTokens, String environment, AppSecret appSecret) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(environment, "environment");

        this.application = app;
        this.appToken = appToken;
        this.enabled = enabled;
        this.eventTokens = eventTokens;
        this.environment = environment;
        this.appSecret = appSecret;
    }

    public static final class Companion {
        private Companion() {
        }

        public final AdjustTracker getInstance() {
            return AdjustTracker.instance;
        }

        public final void setInstance(AdjustTracker tracker) {
            AdjustTracker.access$setInstance$cp(tracker);
        }

        /**
         * Copies each pair into the current instance's map and overwrites names already present.
         * Nothing happens when there is no instance yet or its map is null, so call this after
         * init.
         */
        public final void addEventTokens(HashMap<String, String> event) {
            Intrinsics.checkNotNullParameter(event, "event");
            for (Map.Entry entry : event.entrySet()) {
                AdjustTracker tracker = AdjustTracker.Companion.getInstance();
                Map map = tracker != null ? AdjustTracker.access$getEventTokens$p(tracker) : null;
                if (map != null) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }

        /**
         * Replaces any earlier instance with a new one and then configures it; a second call
         * starts the SDK again with the new settings.
         */
        public final void init(Application app, String appToken, boolean enabled, HashMap<String, String> eventTokens, String environment, AppSecret appSecret) {
            Intrinsics.checkNotNullParameter(app, "app");
            Intrinsics.checkNotNullParameter(environment, "environment");

            AdjustTracker.Companion.setInstance(new AdjustTracker(app, appToken, enabled, eventTokens, environment, appSecret));
            AdjustTracker tracker = AdjustTracker.Companion.getInstance();
            if (tracker != null) {
                tracker.configure();
            }
        }

        public Companion(DefaultConstructorMarker cm) {
            this();
        }
    }

    /**
     * True only for a non-null, non-empty token with enabled set. For example, a null token leaves
     * z true and z2 false, so the result is false whatever enabled is.
     */
    private final boolean isConfigured() {
        boolean z = true;
        boolean z2;
        CharSequence charSequence = this.appToken;
        if (charSequence != null && charSequence.length() != 0) z = false;
        z2 = true ^ z;
        return z2 && this.enabled;
    }

    private final BaseViewModel getStorage() {
        return (BaseViewModel) this.deviceStorage.getValue();
    }

    /**
     * Returns null both for an unknown event name and for a null map; callers treat null as "do
     * not send".
     */
    private final String getEventToken(String eventName) {
        HashMap hashMap = this.eventTokens;
        return hashMap != null ? (String) hashMap.get(eventName) : null;
    }

    /**
     * Returns before any config is built when isConfigured is false, so a tracker without a token
     * or with tracking disabled never starts the SDK.
     */
    private final void configure() {
        if (!isConfigured()) return;

        AdjustConfig config = new AdjustConfig(this.application, this.appToken, this.environment);
        config.setLogLevel(LogLevel.VERBOSE);

        AppSecret appSecret = this.appSecret;
        if (appSecret != null) {
            config.setAppSecret(
                    appSecret.getSecretId(),
                    appSecret.getInfo1(),
                    appSecret.getInfo2(),
                    appSecret.getInfo3(),
                    appSecret.getInfo4()
            );
        }
        // The secret is set before this call so that it is part of the config the SDK receives.
        Adjust.onCreate(config);
    }

    /**
     * Looks up the token for the event type and attaches the event's parameters as partner
     * parameters. The event is sent and logged only when the tracker is configured and a non-empty
     * token was found; in any other case the call has no effect.
     */
    public final void trackEvent(BaseEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        String token = getEventToken(event.getEventType());

        AdjustEvent adjustEvent = new AdjustEvent(token);
        adjustEvent.partnerParameters = event.getEventParam();

        if (isConfigured() && token != null && token.length() != 0) {
            Adjust.trackEvent(adjustEvent);
            Log.d("Adjust", event.getEventType() + " | " + adjustEvent.eventToken);
        }
    }

    /**
     * Works in two stages. The first reports revenue for an order id or a price, either on the
     * event or as a Play Store subscription. The second sends the token event, at most once per
     * stored order id.
     */
    public final void trackPurchase(BaseEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        String token = getEventToken(event.getEventType());
        AdjustEvent adjustEvent = new AdjustEvent(token);
        adjustEvent.partnerParameters = event.getEventParam();

        // Runs for a non-empty order id or a non-null price, and a missing price then counts as
        // 0.0. This stage does not check isConfigured.
        if ((event.getOrderId() != null && event.getOrderId().length() != 0) || event.getPrice() != null) {
            double price = event.getPrice() != null ? event.getPrice() : 0.0d;
            adjustEvent.orderId = event.getOrderId();

            boolean isLifetime = false;
            String sku = event.getSku();
            if (sku != null) {
                Intrinsics.checkNotNullExpressionValue(Locale.ROOT, "ROOT");
                // Lowercasing with Locale.ROOT makes the match independent of the device locale,
                // so a sku written as "Lifetime" also takes the lifetime branch.
                String lowerCaseSku = sku.toLowerCase(Locale.ROOT);
                if (lowerCaseSku != null)
                    isLifetime = StringUtilsKt.containsText(lowerCaseSku, "lifetime", false, 2, null);
            }

            // In the lifetime branch, revenue and currency go only onto the event, so they reach
            // Adjust only if the token event below is sent.
            if (isLifetime) {
                adjustEvent.currency = event.getCurrency();
                adjustEvent.revenue = price;
                Log.i("adjust-event", "lifetime: sku = " + event.getSku() + " | price = " + event.getPrice() + " | orderId = " + event.getOrderId());
            } else {
                // The price is sent in micro units. For example, 4.99 * 1_000_000 is rounded to
                // 4990000; rounding keeps float error from landing the value one micro off.
                AdjustPlayStoreSubscription subscription = new AdjustPlayStoreSubscription(
                        Math.round(price * 1_000_000.0),
                        event.getCurrency(),
                        event.getSku(),
                        event.getOrderId(),
                        event.getSignature(),
                        event.getPurchaseToken()
                );
                Long time = event.getPurchaseTime();
                // A missing purchase time is sent as 0.
                subscription.setPurchaseTime(time != null ? time : 0L);
                Adjust.trackPlayStoreSubscription(subscription);
                Log.i("adjust-event", "purchase: sku = " + event.getSku() + " | price = " + event.getPrice() + " | orderId = " + event.getOrderId());
            }
        }

        // Sends the token event only when the tracker is configured and the token is non-empty.
        // The send is skipped when a saved order id exists and the current order id is null or
        // containsText matches it.
        if (isConfigured() && token != null && token.length() != 0) {
            BaseViewModel storage = getStorage();
            Object temp = "";
            SharedPreferences preferences = AppUtils.getPreferences(storage.getContext());
            // Reads the last tracked order id, stored as a String preference.
            KClass valueClass = Reflection.getOrCreateKotlinClass(String.class);
            Object stored;
            // valueClass is String, so the getString branch with an empty default is the one
            // taken; when the read comes back null, temp stays at its empty default.
            if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(int.class))) {
                stored = preferences.getInt("adjust_gg_order_id", (Integer) (Object) "");
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(long.class))) {
                stored = preferences.getLong("adjust_gg_order_id", (Long) (Object) "");
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
                stored = preferences.getBoolean("adjust_gg_order_id", (Boolean) (Object) "");
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(String.class))) {
                stored = preferences.getString("adjust_gg_order_id", "");
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(float.class))) {
                stored = preferences.getFloat("adjust_gg_order_id", (Float) (Object) "");
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(Set.class))) {
                stored = preferences.getStringSet("adjust_gg_order_id", null);
            } else {
                stored = "";
            }
            if (stored != null) {
                Object unwrapped = AppUtils.cast(stored);
                if (unwrapped != null) temp = unwrapped;
            }
            CharSequence savedOrderId = (String) temp;

            // An empty saved id means no order has been recorded yet, so the event is sent.
            if (savedOrderId.length() != 0) {
                String currentOrderId = event.getOrderId();
                if (currentOrderId == null || StringUtilsKt.containsText(currentOrderId, savedOrderId, false, 2, null)) {
                    return;
                }
            }
            Adjust.trackEvent(adjustEvent);
            Log.d("Adjust", event.getEventType() + " | " + adjustEvent.eventToken);
            // Saving after the send makes a later purchase with a matching order id return early
            // above.
            getStorage().save("adjust_gg_order_id", event.getOrderId());
        }
    }

    /**
     * Converts micros to currency units; for example, 1_500_000 micros becomes 1.5. A null adValue
     * or an unconfigured tracker sends nothing.
     */
    public final void trackAdMobRevenue(AdValue adValue) {
        if (isConfigured() && adValue != null) {
            AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
            revenue.setRevenue((double) adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());
            Adjust.trackAdRevenue(revenue);
        }
    }

    /**
     * MAX revenue is reported with a fixed USD currency, together with the network, ad unit and
     * placement taken from the ad.
     */
    public final void trackMaxRevenue(MaxAd ad) {
        if (isConfigured() && ad != null) {
            AdjustAdRevenue revenue = new AdjustAdRevenue("applovin_max_sdk");
            revenue.setRevenue(ad.getRevenue(), "USD");
            revenue.setAdRevenueNetwork(ad.getNetworkName());
            revenue.setAdRevenueUnit(ad.getAdUnitId());
            revenue.setAdRevenuePlacement(ad.getPlacement());
            Adjust.trackAdRevenue(revenue);
        }
    }

    /**
     * Static accessors through which the lazy initializer and the Companion reach private state.
     */
    public static final /* synthetic */ Application access$getApplication$p(AdjustTracker $this) {
        return $this.application;
    }

    public static final /* synthetic */ HashMap access$getEventTokens$p(AdjustTracker $this) {
        return $this.eventTokens;
    }

    public static final /* synthetic */ AdjustTracker access$getInstance$cp() {
        return instance;
    }

    public static final /* synthetic */ void access$configure(AdjustTracker $this) {
        $this.configure();
    }

    public static final /* synthetic */ void access$setInstance$cp(AdjustTracker tracker) {
        instance = tracker;
    }
}
