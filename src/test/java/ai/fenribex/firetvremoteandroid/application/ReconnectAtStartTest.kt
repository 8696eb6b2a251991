package ai.fenribex.firetvremoteandroid.application

import ai.fenribex.firetvremoteandroid.StartApp
import ai.fenribex.firetvremoteandroid.data.FireTVDevice
import ai.fenribex.firetvremoteandroid.ui.splash.SplashActivity
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.FireTVStandIn
import unnamed.announceTv

/** The remembered TV is reconnected when the app starts from the launcher, with no tap. */
@RunWith(RobolectricTestRunner::class)
// a sandbox of its own, as a new process: androidx.startup and ProcessLifecycleOwner start once a process
@Config(instrumentedPackages = ["androidx.startup"])
class ReconnectAtStartTest {
    @Test
    fun theRememberedTvIsReconnectedAtStart() {
        FireTVStandIn(FireTVStandIn.DEFAULT_PORT, emptyList()).use { tv ->
            val app = RuntimeEnvironment.getApplication() as MyApplication
            // The remembered device's id and name match what announceTv sends below.
            app.fireTVManager.appPreference.setAutoConnectionDevice(FireTVDevice("A1", tv.host, "Living Room"))
            // Installed before the splash is built, so the start the splash begins runs as it
            // would in a launched process.
            StartApp.installProviders(app)
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // the TV answers the discoveries that the start began
            announceTv(app, "Living Room", "A1", tv.port)
            // Connecting runs on other threads, so the loop drains the main looper every 50 ms
            // until connected or 12 s pass.
            val end = System.currentTimeMillis() + 12000
            while (!app.fireTVManager.isConnected() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertTrue(app.fireTVManager.isConnected())
        }
    }
}
