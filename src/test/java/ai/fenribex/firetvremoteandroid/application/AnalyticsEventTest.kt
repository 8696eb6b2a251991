package ai.fenribex.firetvremoteandroid.application


import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The app's first start logs its events (first_open, is_tablet) to the trackers BaseApplication sets up. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventTest {
    @Test
    fun firstStartEventReachesFirebaseAnalytics() {
        // Robolectric creates the application before the test runs; this call only makes sure it
        // is in place before the looper is drained.
        RuntimeEnvironment.getApplication()
        // the remote config fetch ends and the first-start events are tracked
        shadowOf(Looper.getMainLooper()).idle()
        // Events are read back from the FireTVRemote log tag, and the message text must match
        // exactly.
        val sent = ShadowLog.getLogsForTag("FireTVRemote").map { it.msg }
        // The whole sent list is the failure message, so a miss shows every logged line.
        assertTrue(sent.toString(), sent.contains("firebase is_tablet - is_tablet - false"))
    }
}
