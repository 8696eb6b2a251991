/*
 * Drives MainActivity of the running application against a FireTVStandIn and reads its state
 * through what is on screen: the toolbar title, fragments found by tag, and the commands the TV
 * received. Connecting and disconnecting go through the application's FireTVManager directly, and
 * waitFor polls the title for up to 12 s because the change arrives asynchronously. The first test
 * checks that after removeDevice the title returns to "TV Remote" and the keyboard button opens
 * the device sheet instead. The second test checks that one delete press in the keyboard dialog
 * removes one character and that Done sends what is left.
 */
package ai.fenribex.firetvremoteandroid.ui.main

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.application.MyApplication
import ai.fenribex.firetvremoteandroid.data.FireTVDevice
import ai.fenribex.firetvremoteandroid.ui.connection.DeviceConnectionFragment
import ai.fenribex.firetvremoteandroid.ui.customviews.KeyboardInputView
import android.os.Looper
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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

/**
 * The remote with a TV: its keyboard dialog sends the edited text; after Disconnect in the device
 * sheet, the toolbar and keyboard button act as with no TV.
 */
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
            // The title serves as the connection signal: it shows the device name while connected
            // and "TV Remote" when there is no TV.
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
            // The sheet is looked up by the canonical name of DeviceConnectionFragment.Factory,
            // the tag the test expects the sheet to be shown under.
            val sheetTag = DeviceConnectionFragment.Factory::class.java.canonicalName
            // No sheet exists before the click, so a non-null lookup afterwards proves that the
            // keyboard button opened it.
            assertNull(remote.supportFragmentManager.findFragmentByTag(sheetTag))
            // Advances the clock one second so the button accepts the click.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            remote.viewbinding.btnFuncKeyboard.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(remote.supportFragmentManager.findFragmentByTag(sheetTag))
        }
    }

    @Test
    fun oneDeletePressInTheKeyboardDialogRemovesOneChar() {
        FireTVStandIn(FireTVStandIn.DEFAULT_PORT, emptyList()).use { tv ->
            val app = RuntimeEnvironment.getApplication() as MyApplication
            FileUtils.prepare(app.filesDir)
            val remote = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val device = FireTVDevice("A1", tv.host, "Living Room")
            app.fireTVManager.devices.add(device)
            app.fireTVManager.connect(device)
            waitFor { remote.findViewById<TextView>(R.id.tvTitle)!!.text.toString() == "Living Room" }
            remote.viewbinding.btnFuncKeyboard.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = remote.supportFragmentManager
                .findFragmentByTag(KeyboardInputView::class.java.canonicalName) as KeyboardInputView
            val field = dialog.requireDialog().findViewById<EditText>(R.id.inputEditText)!!
            field.setText("abc")
            // DOWN and UP are both dispatched for a single press; the assertion then checks that
            // the press removed one character, so abc becomes ab, rather than one character per
            // event.
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            assertEquals("ab", field.text.toString())
            // Done is expected to send the edited text as a single quoted input text command.
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
            assertEquals(listOf("input text \"ab\""), tv.awaitCommands(1, 5000))
        }
    }

    /**
     * Polls up to 12 s, draining the main looper every 50 ms, and leaves the verdict to the
     * caller's assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 12000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
