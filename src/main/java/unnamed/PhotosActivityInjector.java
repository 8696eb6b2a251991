/*
 * Declares how PhotosActivity is injected and gives one static setter per field it receives. These
 * are billing, cast, app and ads managers, each written straight into a public field with no null
 * check.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.photos.PhotosActivity;

/** Hilt-generated: the entry point that injects PhotosActivity, and its field injectors. */
public interface PhotosActivityInjector {
    /**
     * The static setters below can be called without any instance of this interface.
     */
    void inject(PhotosActivity instance);

    static void injectBillingClientManager(PhotosActivity instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }

    static void injectCastController(PhotosActivity instance, FireTVManager fireTVManager) {
        instance.fireTVManager = fireTVManager;
    }

    static void injectAppManager(PhotosActivity instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    static void injectAdsManager(PhotosActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }
}
