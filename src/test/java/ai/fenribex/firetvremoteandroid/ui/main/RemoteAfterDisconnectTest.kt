package ai.fenribex.firetvremoteandroid.ui.main

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.application.MyApplication
import ai.fenribex.firetvremoteandroid.data.FireTVDevice
import ai.fenribex.firetvremoteandroid.ui.connection.DeviceConnectionFragment
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.FileUtils
import unnamed.FireTVStandIn
import java.util.concurrent.TimeUnit

/** Disconnect in the device sheet: the remote's toolbar and keyboard button then act as with no TV. */
@RunWith(RobolectricTestRunner::class)
class RemoteAfterDisconnectTest {
    @Test
    fun afterDisconnectTheRemoteActsAsWithNoTv() {
        FireTVStandIn(FireTVStandIn.DEFAULT_PORT, emptyList()).use { tv ->
            val app = RuntimeEnvironment.getApplication() as MyApplication
            // the ADB key that the splash writes
            FileUtils.prepare(app.filesDir)
            val manager = app.fireTVManager
            val remote = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val title = remote.findViewById<TextView>(R.id.tvTitle)!!
            val device = FireTVDevice("A1", tv.host, "Living Room")
            manager.devices.add(device)
            manager.connect(device)
            waitFor { title.text.toString() == "Living Room" }
            assertEquals("Living Room", title.text.toString())
            // what the sheet's Disconnect runs
            manager.removeDevice(device)
            waitFor { title.text.toString() == "TV Remote" }
            assertEquals("TV Remote", title.text.toString())
            val sheetTag = DeviceConnectionFragment.Factory::class.java.canonicalName
            assertNull(remote.supportFragmentManager.findFragmentByTag(sheetTag))
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            remote.viewbinding.btnFuncKeyboard.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(remote.supportFragmentManager.findFragmentByTag(sheetTag))
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 12000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
