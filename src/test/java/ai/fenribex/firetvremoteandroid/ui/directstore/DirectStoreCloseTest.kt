/*
 * Opens DirectStoreActivity with an intent naming its StoreMode, clicks the close button, and
 * checks where the activity goes next. openAndClose sets EXTRA_IS_OPEN_ADS_SHOWED_EXTRA to false
 * along with the mode. In onboarding mode the test expects MainActivity to start, the activity to
 * finish and AppPreferences to report onboarding done. In in-app mode it expects the activity to
 * finish without starting anything.
 */
package ai.fenribex.firetvremoteandroid.ui.directstore


import ai.fenribex.firetvremoteandroid.base.BaseDirectStore
import ai.fenribex.firetvremoteandroid.ui.main.MainActivity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPreferences
import java.util.concurrent.TimeUnit

/** The paywall's close button: onboarding mode ends onboarding and goes to the remote, in-app mode goes back. */
@RunWith(RobolectricTestRunner::class)
class DirectStoreCloseTest {
    private fun openAndClose(mode: BaseDirectStore.StoreMode): DirectStoreActivity {
        // StoreMode is passed as a Serializable extra under EXTRA_CALLED_BY, the same key
        // StartRouteTest reads back from the paywall intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), DirectStoreActivity::class.java)
            .putExtra("EXTRA_CALLED_BY", mode)
            .putExtra("EXTRA_IS_OPEN_ADS_SHOWED_EXTRA", false)
        val activity = Robolectric.buildActivity(DirectStoreActivity::class.java, intent).setup().get()
        // past the close button's click debounce
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        activity.viewbinding.ivCloseButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun closeInOnboardingModeEndsOnboardingAndOpensTheRemote() {
        val activity = openAndClose(BaseDirectStore.StoreMode.ON_BOARDING)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
        assertFalse(AppPreferences(activity.application).shouldShowOnboarding())
    }

    @Test
    fun closeInAppModeGoesBack() {
        val activity = openAndClose(BaseDirectStore.StoreMode.IN_APP)
        // Null means the close started no activity; going back shows only through isFinishing.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
