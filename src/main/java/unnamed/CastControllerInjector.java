/*
 * Sets the fields of a FireTVManager after CastControllerFactory.newInstance has built it from the
 * application; each static method writes one field.
 */
package unnamed;

import com.connectsdk.discovery.DiscoveryManager;

/** Hilt-generated field injectors of FireTVManager. */
public final class CastControllerInjector {
    private CastControllerInjector() {
    }

    public static void injectSettingsManager(FireTVManager instance, AppPreferences appPreference) {
        instance.appPreference = appPreference;
    }

    public static void injectDiscoveryManager(FireTVManager instance, DiscoveryManager discoveryManager) {
        instance.discoveryManager = discoveryManager;
    }
}
