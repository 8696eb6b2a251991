/*
 * Member-injection entry point for TVDisconnectDialogFragment, plus static helpers that each write
 * one manager into the given fragment's field. Those fields must be accessible from this package.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.common.TVDisconnectDialogFragment;

/** Hilt-generated: the entry point that injects TVDisconnectDialogFragment, and its field injectors. */
public interface TVDisconnectDialogFragmentInjector {
    void inject(TVDisconnectDialogFragment instance);

    static void injectAdsManager(TVDisconnectDialogFragment instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    static void injectBillingClientManager(TVDisconnectDialogFragment instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }

    static void injectAppManager(TVDisconnectDialogFragment instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
