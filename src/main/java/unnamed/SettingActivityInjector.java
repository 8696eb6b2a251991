/*
 * Fills four public fields of SettingActivity, one static method each, with no checks, so a null
 * argument is stored as is. injectConnectionManager sets chatManager; the others set the field
 * their type names.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.setting.SettingActivity;

/** Hilt-generated field injectors of SettingActivity. */
public final class SettingActivityInjector {
    private SettingActivityInjector() {
    }

    public static void injectBillingClientManager(SettingActivity instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }

    public static void injectAppManager(SettingActivity instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectAdsManager(SettingActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    public static void injectConnectionManager(SettingActivity instance, ChatManager chatManager) {
        instance.chatManager = chatManager;
    }
}
