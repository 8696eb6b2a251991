package ai.fenribex.firetvremoteandroid.application

import ai.fenribex.firetvremoteandroid.StartApp
import ai.fenribex.firetvremoteandroid.data.FireTVDevice
import ai.fenribex.firetvremoteandroid.ui.splash.SplashActivity
import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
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
import java.net.InetAddress

/** The remembered TV is reconnected when the app starts from the launcher, with no tap. */
@RunWith(RobolectricTestRunner::class)
// a sandbox of its own, as a new process: androidx.startup and ProcessLifecycleOwner start once a process
@Config(instrumentedPackages = ["androidx.startup"])
class ReconnectAtStartTest {
    @Test
    fun theRememberedTvIsReconnectedAtStart() {
        FireTVStandIn(FireTVStandIn.DEFAULT_PORT, emptyList()).use { tv ->
            val app = RuntimeEnvironment.getApplication() as MyApplication
            app.fireTVManager.appPreference.setAutoConnectionDevice(FireTVDevice("A1", tv.host, "Living Room"))
            StartApp.installProviders(app)
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // the TV answers both discoveries (NSD and the player one) that the start began
            val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
            val found = NsdServiceInfo().apply { serviceName = "Living Room:A1"; serviceType = "_amzn-wplay._tcp." }
            val end = System.currentTimeMillis() + 12000
            while ((nsd.getDiscoveryListeners(found.serviceType)?.size ?: 0) < 2 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            nsd.getDiscoveryListeners(found.serviceType)!!.forEach { it.onServiceFound(found) }
            val resolved = NsdServiceInfo().apply {
                serviceName = found.serviceName; serviceType = found.serviceType; host = InetAddress.getLoopbackAddress(); port = tv.port
            }
            nsd.getResolveListeners(found)!!.forEach { it.onServiceResolved(resolved) }
            while (!app.fireTVManager.isConnected() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertTrue(app.fireTVManager.isConnected())
        }
    }
}
