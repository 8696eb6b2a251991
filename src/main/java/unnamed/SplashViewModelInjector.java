/*
 * Assigns the given AppPreferences directly to the splash activity's appPreference field.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.splash.SplashActivity;

public final class SplashViewModelInjector {
   public static void setViewModel(SplashActivity target, AppPreferences vm) {
      target.appPreference = vm;
   }
}
