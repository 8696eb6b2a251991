/*
 * Sets the activity's three manager fields from outside the activity, one static method per field.
 * Each method only assigns, so a field holds whatever was passed, null included.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.subscriptions.ManageSubscriptionActivity;

public final class SubscriptionActivityInjector {
    public static void injectAppManager(ManageSubscriptionActivity activity, AppManager appManager) {
        activity.appManager = appManager;
    }

    public static void injectAdsManager(ManageSubscriptionActivity activity, AdsManager adsManager) {
        activity.adsManager = adsManager;
    }

    public static void injectBillingClientManager(ManageSubscriptionActivity activity, BillingClientManager billingClientManager) {
        activity.billingClientManager = billingClientManager;
    }
}
