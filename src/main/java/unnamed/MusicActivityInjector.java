/*
 * Static setters that each write one manager straight into a field of a MusicActivity from outside
 * the activity; the parameter type, not the method name, tells which field is set.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.castandmirror.musiccast.MusicActivity;

public final class MusicActivityInjector {
    public static void setSession(MusicActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    public static void setRenderer(MusicActivity instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void setPresenter(MusicActivity instance, BillingClientManager billingManager) {
        instance.billingClientManager = billingManager;
    }

    public static void setQueue(MusicActivity instance, FireTVManager fireTVManager) {
        instance.fireTVManager = fireTVManager;
    }
}
