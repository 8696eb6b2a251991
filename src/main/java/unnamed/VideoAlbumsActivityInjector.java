/*
 * Member-injection entry point for VideoAlbumsActivity, plus static helpers that each assign one
 * manager to the given activity's field.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums.VideoAlbumsActivity;

/** Hilt-generated: the entry point that injects VideoAlbumsActivity, and its field injectors. */
public interface VideoAlbumsActivityInjector {
    void inject(VideoAlbumsActivity instance);

    static void injectBillingClientManager(VideoAlbumsActivity instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }

    /**
     * Assigns the FireTVManager field.
     */
    static void injectCastController(VideoAlbumsActivity instance, FireTVManager fireTVManager) {
        instance.fireTVManager = fireTVManager;
    }

    static void injectAppManager(VideoAlbumsActivity instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    static void injectAdsManager(VideoAlbumsActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }
}
