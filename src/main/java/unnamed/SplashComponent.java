package unnamed;

import ai.fenribex.firetvremoteandroid.ui.splash.SplashActivity;

/** Hilt-generated entry point that injects SplashActivity. */
public interface SplashComponent {
    /**
     * Hilt calls this to fill SplashActivity's injected fields.
     */
    void inject(SplashActivity instance);
}
