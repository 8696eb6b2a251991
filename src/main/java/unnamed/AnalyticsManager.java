/*
 * Sends app events to Firebase Analytics, an optional Facebook app-events logger and AppsFlyer,
 * and collects small ad payouts until the total is worth reporting. Companion.init creates the
 * single shared instance. getInstance returns it, or null before init. trackEvent is the common
 * path: ad revenue and order tracking both end there, except USD revenue, which goes straight to
 * Firebase. Two values persist between calls: the running revenue total and the last order id.
 * They are written through a lazily built BaseViewModel store and read back from preferences for
 * that store's context.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import co.solvaza.library.views.BaseApplication;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Set;

public class AnalyticsManager {
    public static final Companion Companion = new Companion();
    /**
     * Holds the shared instance set by Companion.init or setInstance; it is null until one of them
     * runs.
     */
    private static AnalyticsManager instance;

    private final Application app;
    private final AppEventsLogger facebookLogger;
    private final FirebaseAnalytics firebaseAnalytics;
    /**
     * Holds the BaseViewModel store, which is built on the first getStore call rather than in the
     * constructor.
     */
    private final Lazy store;

    /**
     * When false, trackEvent drops every event, but USD revenue still reaches Firebase because
     * trackRevenue bypasses trackEvent for it.
     */
    private final boolean trackingEnabled;

    /**
     * Adds one ad payout to the cached running total and reports the total once it reaches
     * revenueThreshold, then resets the cache to zero; a null AdValue does nothing. Example: 5000
     * micros is 0.005, and with 0.006 cached the total of 0.011 is at least 0.01, so it is
     * reported and the cache becomes 0.
     */
    public void trackAdRevenue(AdValue it, String event) {
        if (it != null) {
            // Converts micros to currency units, where 1,000,000 micros equal 1.0.
            float adRevenue = ((float) it.getValueMicros()) / 1000000;
            Float defaultValue = 0.0F;
            Object cachedValue = defaultValue;
            // Read the cached revenue with the preference type matching the default value
            SharedPreferences preferences = AppUtils.getPreferences(getStore().getContext());
            // The expected type is Float, so the chain below picks the getter that matches it; an
            // unlisted type keeps the 0 default.
            KClass valueClass = Reflection.getOrCreateKotlinClass(Float.class);
            Object storedValue;
            if (valueClass.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                storedValue = preferences.getInt("REVENUE_CACHE", (Integer) cachedValue);
            } else if (valueClass.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                storedValue = preferences.getLong("REVENUE_CACHE", (Long) cachedValue);
            } else if (valueClass.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                storedValue = preferences.getBoolean("REVENUE_CACHE", (Boolean) cachedValue);
            } else if (valueClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                storedValue = preferences.getString("REVENUE_CACHE", (String) cachedValue);
            } else if (valueClass.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                storedValue = preferences.getFloat("REVENUE_CACHE", defaultValue);
            } else if (valueClass.equals(Reflection.getOrCreateKotlinClass(Set.class))) {
                storedValue = preferences.getStringSet("REVENUE_CACHE", null);
            } else {
                storedValue = cachedValue;
            }
            // A missing value or a failed AppUtils.cast keeps the 0.0 default, so the first payout
            // starts a fresh total.
            if (storedValue != null) {
                Object converted = AppUtils.cast(storedValue);
                if (converted != null) {
                    cachedValue = converted;
                }
            }
            float newValue = adRevenue + ((Number) cachedValue).floatValue();
            // Totals below the threshold stay cached, so tiny payouts are not reported one by one.
            if (newValue >= this.revenueThreshold) {
                // Track ad revenue when it's above threshold
                String currencyCode = it.getCurrencyCode();
                trackRevenue(event, newValue, currencyCode);
                // Reset cache
                getStore().save("REVENUE_CACHE", 0.0f);
            } else {
                // Update cache
                getStore().save("REVENUE_CACHE", newValue);
            }
        }
    }

    /**
     * USD amounts go straight to Firebase under the given event name with currency and value
     * parameters, ignoring trackingEnabled and the other SDKs. Any other currency, including null,
     * is wrapped in an AdRevenueEvent and sent through trackEvent.
     */
    private void trackRevenue(String event, float revenue, String currencyCode) {
        if ("USD".equals(currencyCode)) {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
            params.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
            firebaseAnalytics.logEvent(event, params);
        } else {
            this.trackEvent(new AdRevenueEvent(currencyCode, revenue));
        }
    }

    /**
     * Minimum accumulated revenue, in the ad's currency units, that triggers a report.
     */
    private float revenueThreshold = 0.01f;

    /**
     * Sends one event to each enabled destination, using the event type as the name and its string
     * params as parameters. Firebase always gets it, Facebook only if a logger was supplied, and
     * AppsFlyer only when the application reports it enabled. Each SDK gets its own Bundle, and
     * each parameter is logged locally once per destination.
     */
    public void trackEvent(BaseEvent event) {
        if (trackingEnabled) {
            //Track firebase
            Bundle b = new Bundle();
            for (Map.Entry<String, String> mutableEntry : event.getEventParam().entrySet()) {
                String key = mutableEntry.getKey();
                String value = mutableEntry.getValue();
                AppUtils.log("firebase " + event.getEventType() + " - " + key + " - " + value);
                b.putString(key, value);
            }
            firebaseAnalytics.logEvent(event.getEventType(), b);

            // Track facebook
            if (facebookLogger != null) {
                Bundle bundle = new Bundle();
                for (Map.Entry<String, String> mutableEntry : event.getEventParam().entrySet()) {
                    String key = mutableEntry.getKey();
                    String value = mutableEntry.getValue();
                    AppUtils.log("facebook " + event.getEventType() + " - " + key + " - " + value);
                    bundle.putString(key, value);
                }
                facebookLogger.logEvent(event.getEventType(), bundle);
            }
            // Track appflyer
            if (BaseApplication.Companion.isAppsFlyerEnabled()) {
                // AppsFlyer takes the parameter map directly instead of a Bundle.
                AppsFlyerLib.getInstance().logEvent(app.getApplicationContext(), event.getEventType(), (Map) event.getEventParam());
            }
        }
    }

    /**
     * Skips orders it has already seen by remembering the last tracked order id. If a remembered
     * id exists and the new order id is null or contains it as a substring, a DuplicateOrderEvent
     * is sent instead and nothing is saved. Example: with A1 remembered, an incoming A12 counts as
     * a duplicate, while B7 is tracked and becomes the remembered id.
     */
    public void trackOrderEvent(BaseEvent event) {
        // Read the last tracked order id with the preference type matching the default value
        SharedPreferences preferences = AppUtils.getPreferences(getStore().getContext());
        // Only the String branch below matches, so the id is read with getString and an empty
        // default.
        KClass valueClass = Reflection.getOrCreateKotlinClass(String.class);
        Object storedValue;
        if (valueClass.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            storedValue = preferences.getInt("gg_order_id", (Integer) (Object) "");
        } else if (valueClass.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            storedValue = preferences.getLong("gg_order_id", (Long) (Object) "");
        } else if (valueClass.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            storedValue = preferences.getBoolean("gg_order_id", (Boolean) (Object) "");
        } else if (valueClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            storedValue = preferences.getString("gg_order_id", "");
        } else if (valueClass.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            storedValue = preferences.getFloat("gg_order_id", (Float) (Object) "");
        } else if (valueClass.equals(Reflection.getOrCreateKotlinClass(Set.class))) {
            storedValue = preferences.getStringSet("gg_order_id", null);
        } else {
            storedValue = "";
        }
        Object converted;
        if (storedValue == null || (converted = AppUtils.cast(storedValue)) == null) {
            converted = "";
        }
        String id = (String) converted;
        // An empty stored id means no order has been tracked yet, so the duplicate check is
        // skipped.
        if (id.length() != 0) {
            String orderId = event.getOrderId();
            if (orderId == null || orderId.contains(id)) {
                // The order was already tracked
                this.trackEvent(new DuplicateOrderEvent(
                        event.getOrderId() != null ? event.getOrderId() : ""
                ));
                return;
            }
        }
        // The id is saved after tracking whether or not trackingEnabled let the event through.
        this.trackEvent(event);
        getStore().save("gg_order_id", event.getOrderId());
    }

    /**
     * Sets a Firebase user property directly; unlike trackEvent, it is not gated by
     * trackingEnabled.
     */
    public void setCurrentAppVersion(String currentAppVersion) {
        AppUtils.log("current_app_version: " + currentAppVersion);
        firebaseAnalytics.setUserProperty("current_app_version", currentAppVersion);
    }

    /**
     * Works like setCurrentAppVersion but sets the user segment property.
     */
    public void setUserSegmentName(String userSegment) {
        AppUtils.log("user_segment_name: " + userSegment);
        firebaseAnalytics.setUserProperty("user_segment_name", userSegment);
    }

    /**
     * Only stores the dependencies; the store is wrapped in a lazy initializer, so BaseViewModel
     * is built with app on first use.
     */
    public AnalyticsManager(Application app, FirebaseAnalytics firebaseAnalytics, AppEventsLogger fbLogger, boolean trackingEnabled) {
        Lazy lazyStore;

        this.app = app;
        this.firebaseAnalytics = firebaseAnalytics;
        this.facebookLogger = fbLogger;
        this.trackingEnabled = trackingEnabled;
        lazyStore = LazyKt.lazy(new Function0<BaseViewModel>() {
            @Override
            public final BaseViewModel invoke() {
                return new BaseViewModel(app);
            }
        });
        this.store = lazyStore;
    }

    /**
     * Static-style access to the singleton; init replaces any existing instance with a new one.
     */
    public static final class Companion {

        public final AnalyticsManager getInstance() {
            return instance;
        }

        public final void init(Application app, FirebaseAnalytics firebaseAnalytics, AppEventsLogger fbLogger, boolean trackingEnabled) {
            setInstance(new AnalyticsManager(app, firebaseAnalytics, fbLogger, trackingEnabled));
        }

        private Companion() {
        }

        public final void setInstance(AnalyticsManager value) {
            instance = value;
        }
    }

    /**
     * The first call builds the BaseViewModel, and later calls return that same object.
     */
    public BaseViewModel getStore() {
        return (BaseViewModel) store.getValue();
    }
}
