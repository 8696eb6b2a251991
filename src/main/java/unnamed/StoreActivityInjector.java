/*
 * Static setters that each write one manager (app, ads or billing) straight into the given
 * StoreActivity's field.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.store.StoreActivity;

/** Hilt-generated field injectors of StoreActivity. */
public final class StoreActivityInjector {
    /**
     * Private constructor: the class holds only static helpers and is never instantiated.
     */
    private StoreActivityInjector() {
    }

    public static void injectAppManager(StoreActivity instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectAdsManager(StoreActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    public static void injectBillingClientManager(StoreActivity instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }
}
