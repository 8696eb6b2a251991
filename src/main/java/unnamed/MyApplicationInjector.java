/*
 * Puts each dependency into one public field of MyApplication, one static method per field. Each
 * method only assigns, so a null argument is stored as given. Method names follow a role rather
 * than the field they fill.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.application.MyApplication;
import com.connectsdk.discovery.DiscoveryManager;

/** Hilt-generated field injectors of MyApplication. */
public final class MyApplicationInjector {
    private MyApplicationInjector() {
    }

    public static void injectAdsManager(MyApplication instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    public static void injectBillingClientManager(MyApplication instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }

    /**
     * Fills quotaManager, although the method speaks of a session manager.
     */
    public static void injectSessionManager(MyApplication instance, QuotaManager quotaManager) {
        instance.quotaManager = quotaManager;
    }

    public static void injectDiscoveryManager(MyApplication instance, DiscoveryManager discoveryManager) {
        instance.discoveryManager = discoveryManager;
    }

    /**
     * Fills chatManager.
     */
    public static void injectConnectionManager(MyApplication instance, ChatManager chatManager) {
        instance.chatManager = chatManager;
    }

    /**
     * Fills appPreference.
     */
    public static void injectSettingsManager(MyApplication instance, AppPreferences appPreference) {
        instance.appPreference = appPreference;
    }

    /**
     * Fills the field named settings with the LocalServer.
     */
    public static void injectLocalServer(MyApplication instance, LocalServer settings) {
        instance.settings = settings;
    }

    /**
     * Fills fireTVManager.
     */
    public static void injectCastController(MyApplication instance, FireTVManager fireTVManager) {
        instance.fireTVManager = fireTVManager;
    }
}
