package unnamed;

import ai.fenribex.firetvremoteandroid.ui.onboarding.OnBoardingActivity;

/** Hilt-generated entry point that injects OnBoardingActivity. */
public interface OnBoardingActivity_GeneratedInjector {
    /**
     * Fills OnBoardingActivity's injected fields; Hilt calls it when the activity is created.
     */
    void inject(OnBoardingActivity instance);
}
