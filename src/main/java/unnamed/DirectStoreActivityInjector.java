/*
 * Assigns the injected fields of DirectStoreActivity, one per static method; the constructor is
 * private, so the class only holds these setters.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.directstore.DirectStoreActivity;

/** Hilt-generated field injectors of DirectStoreActivity. */
public final class DirectStoreActivityInjector {
    private DirectStoreActivityInjector() {
    }

    public static void injectBillingClientManager(DirectStoreActivity instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }

    /**
     * The AppManager is stored in the field named eventLogger.
     */
    public static void injectAppManager(DirectStoreActivity instance, AppManager eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectAdsManager(DirectStoreActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    /**
     * Stores the AppPreferences in appPreference.
     */
    public static void injectSettingsManager(DirectStoreActivity instance, AppPreferences appPreference) {
        instance.appPreference = appPreference;
    }
}
