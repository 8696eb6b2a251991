/*
 * Member-injection entry point for YoutubeCastActivity, plus static helpers that each write one
 * manager into the given activity's field.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast.YoutubeCastActivity;

/** Hilt-generated: the entry point that injects YoutubeCastActivity, and its field injectors. */
public interface YoutubeCastActivityInjector {
    void inject(YoutubeCastActivity instance);

    /**
     * Assigns the FireTVManager field.
     */
    static void injectCastController(YoutubeCastActivity instance, FireTVManager fireTVManager) {
        instance.fireTVManager = fireTVManager;
    }

    static void injectAppManager(YoutubeCastActivity instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    static void injectAdsManager(YoutubeCastActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    /**
     * Stores an AnalyticsManager in the analyticsManager field.
     */
    static void injectCastSessionManager(YoutubeCastActivity instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    /**
     * Stores a QuotaManager in the field named remoteConfigManager.
     */
    static void injectSessionManager(YoutubeCastActivity instance, QuotaManager remoteConfigManager) {
        instance.remoteConfigManager = remoteConfigManager;
    }

    static void injectBillingClientManager(YoutubeCastActivity instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }
}
