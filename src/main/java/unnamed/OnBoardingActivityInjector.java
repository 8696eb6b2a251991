/*
 * Sets OnBoardingActivity's billingClientManager from another package, so that field has to stay
 * public. No other field is filled here.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.onboarding.OnBoardingActivity;

/** Hilt-generated field injectors of OnBoardingActivity. */
public final class OnBoardingActivityInjector {
    private OnBoardingActivityInjector() {
    }

    public static void injectBillingClientManager(OnBoardingActivity instance, BillingClientManager billingClientManager) {
        instance.billingClientManager = billingClientManager;
    }
}
