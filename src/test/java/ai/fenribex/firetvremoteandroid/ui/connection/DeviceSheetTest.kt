/*
 * Robolectric test that opens the device sheet from the keyboard key, moves the activity to the
 * background for six seconds, then brings it back and checks the sheet's final state.
 */
package ai.fenribex.firetvremoteandroid.ui.connection

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.application.MyApplication
import ai.fenribex.firetvremoteandroid.ui.main.MainActivity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.FileUtils

/** The device sheet that the remote opens with no TV: a scan's end reaches it after the app was in the background. */
@RunWith(RobolectricTestRunner::class)
class DeviceSheetTest {
    @Test
    fun scanEndingWhileInTheBackgroundShowsItsResultOnReturn() {
        FileUtils.prepare((RuntimeEnvironment.getApplication() as MyApplication).filesDir)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().viewbinding.btnFuncKeyboard.performClick()
        // Runs the click's queued main-thread work so the sheet's fragment exists before the tag
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = controller.get().supportFragmentManager
            .findFragmentByTag(DeviceConnectionFragment.Factory::class.java.canonicalName) as DeviceConnectionFragment
        // Pause, then stop, leaves the sheet attached but stopped while work is still running.
        controller.pause().stop()
        // Real time passes here, and the looper is drained every 50 ms, so anything posted to the
        // main thread runs while the activity is stopped.
        val end = System.currentTimeMillis() + 6000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Resuming should redraw the sheet from the state that changed while stopped.
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val root = sheet.requireView()
        // After resuming, the no-device group shows, loading is hidden and refresh is enabled
        // again.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.groupNoDeviceFound)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.viewLoading)!!.visibility)
        assertEquals(true, root.findViewById<View>(R.id.ivRefresh)!!.isEnabled)
    }
}
