/*
 * Fills DeviceConnectionFragment's injected fields: injectFragment is the entry point, which
 * FragmentComponentBase implements as a call to its inject overload, and each static method
 * assigns one field.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.connection.DeviceConnectionFragment;

/** Hilt-generated: the entry point that injects DeviceConnectionFragment, and its field injectors. */
public interface DeviceConnectionFragmentInjector {
    void injectFragment(DeviceConnectionFragment instance);

    static void injectBillingClientManager(DeviceConnectionFragment instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }

    static void injectAdsManager(DeviceConnectionFragment instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    /**
     * Writes the fireTVManager field.
     */
    static void injectCastController(DeviceConnectionFragment instance, FireTVManager fireTVManager) {
        instance.fireTVManager = fireTVManager;
    }

    /**
     * Writes the appPreference field from the AppPreferences passed in.
     */
    static void injectSettingsManager(DeviceConnectionFragment instance, AppPreferences appPreference) {
        instance.appPreference = appPreference;
    }
}
