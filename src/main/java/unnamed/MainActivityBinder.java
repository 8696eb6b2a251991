/*
 * Static setters that each place one dependency into a field of the given MainActivity:
 * setPresenter sets adsManager, setRouter appManager, setStore appPreference and setNavigator
 * billingClientManager.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.main.MainActivity;

public final class MainActivityBinder {

    public static void setPresenter(MainActivity mainActivity, AdsManager adsManager) {
        mainActivity.adsManager = adsManager;
    }

    public static void setRouter(MainActivity mainActivity, AppManager appManager) {
        mainActivity.appManager = appManager;
    }

    public static void setStore(MainActivity mainActivity, AppPreferences appPreferences) {
        mainActivity.appPreference = appPreferences;
    }

    public static void setNavigator(MainActivity mainActivity, BillingClientManager billingClientManager) {
        mainActivity.billingClientManager = billingClientManager;
    }
}
