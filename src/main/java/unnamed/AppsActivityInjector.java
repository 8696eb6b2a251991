/*
 * Gives AppsActivity its billing manager, ads manager and FireTVManager, with one static setter
 * for each, beside the inject entry point that takes the whole activity.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.apps.AppsActivity;

/** Hilt-generated: the entry point that injects AppsActivity, and its field injectors. */
public interface AppsActivityInjector {
    void inject(AppsActivity instance);

    static void injectBillingClientManager(AppsActivity instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }

    static void injectAdsManager(AppsActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    /**
     * Puts the FireTVManager into the activity's preferences field.
     */
    static void injectCastController(AppsActivity instance, FireTVManager preferences) {
        instance.preferences = preferences;
    }
}
