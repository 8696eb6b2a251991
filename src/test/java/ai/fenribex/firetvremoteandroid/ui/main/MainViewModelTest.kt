/*
 * Runs MainViewModel against a FireTVStandIn on loopback, so each key or text the view model sends
 * can be read back as the shell command the TV received. setUp prepares files with FileUtils and
 * binds ShellService through Robolectric, so a bindService call gets the service's binder. It then
 * wires the view model to a fresh FireTVManager, QuotaManager, AppPreferences and AppManager.
 * Connecting happens asynchronously, so connectTo polls isConnected for up to 12 s, draining the
 * main looper between sleeps.
 */
package ai.fenribex.firetvremoteandroid.ui.main

import ai.fenribex.firetvremoteandroid.data.FireTVDevice
import ai.fenribex.firetvremoteandroid.services.ShellService
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppManager
import unnamed.AppPreferences
import unnamed.FileUtils
import unnamed.FireTVKeyCode
import unnamed.FireTVManager
import unnamed.FireTVStandIn
import unnamed.QuotaManager

/** The remote's key and text paths from MainViewModel to the Fire TV stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private lateinit var app: Application
    private lateinit var manager: FireTVManager
    private lateinit var appManager: AppManager
    private lateinit var quotaManager: QuotaManager
    private lateinit var viewModel: MainViewModel

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        FileUtils.prepare(app.filesDir)
        // onBind is called on a service Robolectric created, and its binder is registered under
        // ShellService's ComponentName so that a bindService call for that component receives it.
        val binder = Robolectric.setupService(ShellService::class.java).onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ShellService::class.java), binder)
        manager = FireTVManager(app)
        manager.appPreference = AppPreferences(app)
        appManager = AppManager()
        quotaManager = QuotaManager(app)
        viewModel = MainViewModel(app, manager, quotaManager, manager.appPreference, appManager)
        // Drains whatever work the constructors posted, so every test starts from a settled main
        // looper.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls until done returns true or 12 s pass. It never fails by itself, so the assertion that
     * follows decides the outcome.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 12000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(50)
        }
    }

    private fun connectTo(tv: FireTVStandIn) {
        val device = FireTVDevice("A1", tv.host, "Living Room")
        // The device goes into manager.devices first; the connection is then made through the view
        // model rather than the manager.
        manager.devices.add(device)
        viewModel.connectDevice(device)
        waitFor { manager.isConnected() }
    }

    @Test
    fun keyPressWithoutTvOpensTheDeviceSheet() {
        var sheetOpened = false
        viewModel.openConnectionEvent.observeForever { sheetOpened = true }
        viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_DPAD_LEFT.code)
        waitFor { sheetOpened }
        assertTrue(sheetOpened)
    }

    @Test
    fun keyPressReachesTheTvAsKeyevent() {
        FireTVStandIn(FireTVStandIn.DEFAULT_PORT, emptyList()).use { tv ->
            connectTo(tv)
            // With premium set, the key is expected to reach the TV even though this test sets up
            // no quota.
            appManager.setPremium(true)
            viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_DPAD_LEFT.code)
            // DPAD_LEFT is Android key code 21, so the TV should receive it as an input keyevent
            // command.
            assertEquals(listOf("input keyevent 21"), tv.awaitCommands(1, 5000))
        }
    }

    @Test
    fun typedTextReachesTheTvQuotedForTheShell() {
        FireTVStandIn(FireTVStandIn.DEFAULT_PORT, emptyList()).use { tv ->
            connectTo(tv)
            viewModel.sendText("say \"hi\" \$HOME `id` \\")
            // The whole text is expected inside double quotes, with a backslash before each double
            // quote, $, backtick and backslash. For example, say "hi" becomes say \"hi\", so the
            // TV's shell takes every character literally.
            assertEquals(listOf("input text \"say \\\"hi\\\" \\\$HOME \\`id\\` \\\\\""), tv.awaitCommands(1, 5000))
        }
    }

    @Test
    fun unpaidUserPastTheDailyQuotaGetsThePromptInsteadOfTheKey() {
        FireTVStandIn(FireTVStandIn.DEFAULT_PORT, emptyList()).use { tv ->
            connectTo(tv)
            quotaManager.setQuota("quota_remote_control", 30)
            var prompts = 0
            viewModel.openPremiumEvent.observeForever { prompts++ }
            repeat(30) { sent ->
                viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_HOME.code)
                // The test waits for each command before sending the next key, so the count grows
                // by one per press and reaches 30 after the 30th.
                assertEquals(sent + 1, tv.awaitCommands(sent + 1, 5000).size)
            }
            viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_DPAD_UP.code)
            waitFor { prompts > 0 }
            assertEquals(1, prompts)
            // Still 30 commands: the 31st press produced the premium prompt and sent nothing to
            // the TV.
            assertEquals(30, tv.commands.size)
        }
    }
}
