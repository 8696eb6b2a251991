/*
 * Joins an inject entry point for PhotoAlbumsActivity with static setters for four of its public
 * fields. Each setter only assigns, with no check, so a null argument is stored as is.
 * injectCastController fills fireTVManager.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums.PhotoAlbumsActivity;

/** Hilt-generated: the entry point that injects PhotoAlbumsActivity, and its field injectors. */
public interface PhotoAlbumsActivityInjector {
    /**
     * Implemented by the component. The static methods below are called one field at a time.
     */
    void inject(PhotoAlbumsActivity instance);

    static void injectBillingClientManager(PhotoAlbumsActivity instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }

    static void injectCastController(PhotoAlbumsActivity instance, FireTVManager fireTVManager) {
        instance.fireTVManager = fireTVManager;
    }

    static void injectAppManager(PhotoAlbumsActivity instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    static void injectAdsManager(PhotoAlbumsActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }
}
