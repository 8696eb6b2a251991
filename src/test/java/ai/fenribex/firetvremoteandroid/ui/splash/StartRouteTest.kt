/*
 * Follows the app's start from SplashActivity: afterSplash builds the splash, advances the main
 * looper's clock by 3 s and returns the intent the splash started. On a first run that intent
 * opens OnBoardingActivity, which the test builds from that same intent and clicks through to the
 * paywall. On a later run, simulated by setting the onboarding flag to false beforehand, the
 * splash goes straight to MainActivity.
 */
package ai.fenribex.firetvremoteandroid.ui.splash

import ai.fenribex.firetvremoteandroid.base.BaseDirectStore
import ai.fenribex.firetvremoteandroid.ui.directstore.DirectStoreActivity
import ai.fenribex.firetvremoteandroid.ui.main.MainActivity
import ai.fenribex.firetvremoteandroid.ui.onboarding.OnBoardingActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPreferences
import java.util.concurrent.TimeUnit

/** The start: splash waits 3 s, then onboarding on a first run (its last page leads an unpaid user to the paywall), the remote later. */
@RunWith(RobolectricTestRunner::class)
class StartRouteTest {
    private fun afterSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // idleFor moves the looper clock forward 3 s and runs every task due by then, including
        // the splash's timed hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstRunShowsOnboardingThenThePaywallInOnboardingMode() {
        val next = afterSplash()
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        // Three taps on Continue are expected to reach the last page and start the paywall, which
        // is read as the next started activity.
        repeat(3) {
            onboarding.viewbinding.tvOnBoardingContinue.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val paywall = shadowOf(onboarding as Activity).nextStartedActivity
        assertEquals(DirectStoreActivity::class.java.name, paywall.component?.className)
        assertEquals(BaseDirectStore.StoreMode.ON_BOARDING, paywall.getSerializableExtra("EXTRA_CALLED_BY"))
    }

    @Test
    fun laterRunGoesStraightToTheRemote() {
        AppPreferences(RuntimeEnvironment.getApplication()).setShouldShowOnboarding(false)
        assertEquals(MainActivity::class.java.name, afterSplash().component?.className)
    }
}
