/*
 * Fills the injected fields of CastAndMirrorActivity: inject is the entry point the component
 * implements, and each static method assigns one field directly, so those fields cannot be
 * private.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.castandmirror.CastAndMirrorActivity;

/** Hilt-generated: the entry point that injects CastAndMirrorActivity, and its field injectors. */
public interface CastAndMirrorActivityInjector {
    void inject(CastAndMirrorActivity instance);

    static void injectBillingClientManager(CastAndMirrorActivity instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }

    /**
     * Writes the activity's fireTVManager field.
     */
    static void injectCastController(CastAndMirrorActivity instance, FireTVManager fireTVManager) {
        instance.fireTVManager = fireTVManager;
    }

    static void injectAppManager(CastAndMirrorActivity instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    static void injectAdsManager(CastAndMirrorActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }
}
