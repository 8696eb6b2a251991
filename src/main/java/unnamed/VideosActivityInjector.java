/*
 * Member-injection entry point for VideosActivity, plus static helpers that each assign one
 * manager to the given activity's field.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.videos.VideosActivity;

/** Hilt-generated: the entry point that injects VideosActivity, and its field injectors. */
public interface VideosActivityInjector {
    void inject(VideosActivity instance);

    static void injectBillingClientManager(VideosActivity instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }

    /**
     * Assigns the FireTVManager field.
     */
    static void injectCastController(VideosActivity instance, FireTVManager fireTVManager) {
        instance.fireTVManager = fireTVManager;
    }

    static void injectAppManager(VideosActivity instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    static void injectAdsManager(VideosActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }
}
