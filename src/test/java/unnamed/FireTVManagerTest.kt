/*
 * Drives FireTVManager end to end under Robolectric. setUp binds ShellService into the
 * application, so the manager's service binding reaches a live ShellService, and newManager builds
 * a manager the way the app does. Each test then waits on manager.state by idling the main looper
 * in a loop. Discovery comes from announceTv, which calls the NSD listeners the manager
 * registered, so startDiscovery or autoConnect has to run before it. The connection tests talk to
 * a FireTVStandIn listening on loopback, and its recorded commands show what the manager sent over
 * ADB.
 */
package unnamed

import ai.fenribex.firetvremoteandroid.data.FireTVDevice
import ai.fenribex.firetvremoteandroid.services.ShellService
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress

/** FireTVManager over the ADB layer and the Fire TV stand-in on loopback; discovery through Robolectric's NSD. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FireTVManagerTest {
    private lateinit var app: Application
    /**
     * The `!!` is needed because hostAddress is a nullable platform type. No FireTVStandIn runs in
     * refusedConnectionIsReportedAsFailed, so a device at this host finds nothing listening there.
     */
    private val loopback: String = InetAddress.getLoopbackAddress().hostAddress!!

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        FileUtils.prepare(app.filesDir)
        // setupService runs the service through its creation lifecycle, and onBind(null) hands
        // back its binder. The shadow then maps ShellService's component name to that binder, so
        // any bindService call for it in this application receives this instance.
        val binder = Robolectric.setupService(ShellService::class.java).onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ShellService::class.java), binder)
    }

    /** A manager as the app builds one (also after a restart: same preferences). */
    private fun newManager(): FireTVManager {
        val manager = FireTVManager(app)
        manager.appPreference = AppPreferences(app)
        // Idling delivers whatever the constructor posted to the main looper before the test
        // starts using the manager.
        shadowOf(Looper.getMainLooper()).idle()
        return manager
    }

    /**
     * Polls for at most 12 seconds, idling the main looper every 50 ms so that posted state
     * changes land. On timeout it returns the last state instead of throwing, so the caller's
     * assertion reports the failure.
     */
    private fun awaitState(manager: FireTVManager, done: (FireTVManager.ConnectionState?) -> Boolean): FireTVManager.ConnectionState? {
        val end = System.currentTimeMillis() + 12000
        while (!done(manager.state.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return manager.state.value
    }

    @Test
    fun nsdAndPlayerSightingsMergeIntoOneListedDevice() {
        val manager = newManager()
        manager.startDiscovery()
        announceTv(app, "Living Room", "A1", 5555)
        // single() throws unless exactly one device is listed. Two sightings of the same TV must
        // therefore have merged into one entry.
        val device = manager.devices.single()
        // The host is loopback because announceTv resolves the service to the loopback address.
        assertEquals(FireTVDevice("A1", loopback, "Living Room"), device)
        assertTrue(device.checkValidItem())
    }

    @Test
    fun connectRemembersTheTvAndARestartReconnectsToIt() {
        // use closes the FireTVStandIn when the block ends, even when an assertion inside it
        // fails.
        FireTVStandIn(FireTVStandIn.DEFAULT_PORT, emptyList()).use { tv ->
            val manager = newManager()
            val device = FireTVDevice("A1", tv.host, "Living Room")
            manager.devices.add(device)
            manager.connect(device)
            assertTrue(awaitState(manager) { it is FireTVManager.ConnectionState.Connected } is FireTVManager.ConnectionState.Connected)
            // A successful connect stores this TV as the auto-connect choice. The restart below
            // depends on that choice.
            assertEquals("A1", manager.appPreference.getAutoConnectionDevice()?.id)
            manager.disconnect()
            assertTrue(awaitState(manager) { it is FireTVManager.ConnectionState.Disconnected } is FireTVManager.ConnectionState.Disconnected)

            // The new manager reads the same AppPreferences storage, which is what a restart looks
            // like. autoConnect has to start discovery before announceTv, because announceTv waits
            // for the discovery listeners to exist.
            val restarted = newManager()
            restarted.autoConnect()
            // The resolved port is the FireTVStandIn's own port, so the announced TV leads to the
            // running FireTVStandIn.
            announceTv(app, "Living Room", "A1", tv.port)
            assertTrue(awaitState(restarted) { it is FireTVManager.ConnectionState.Connected } is FireTVManager.ConnectionState.Connected)
            assertTrue(restarted.isConnected())
        }
    }

    @Test
    fun refusedConnectionIsReportedAsFailed() {
        val manager = newManager()
        val device = FireTVDevice("A1", loopback, "Living Room")
        manager.devices.add(device)
        manager.connect(device)
        assertTrue(awaitState(manager) { it is FireTVManager.ConnectionState.Failed } is FireTVManager.ConnectionState.Failed)
        assertFalse(manager.isConnected())
    }

    @Test
    fun forgettingClearsTheAutoConnectChoiceOnlyWhenItNamesThatTv() {
        val manager = newManager()
        val chosen = FireTVDevice("A1", loopback, "Living Room")
        manager.appPreference.setAutoConnectionDevice(chosen)
        // B2 is not the chosen device, so removing it must leave the choice A1 in place.
        manager.removeDevice(FireTVDevice("B2", loopback, "Bedroom"))
        assertEquals("A1", manager.appPreference.getAutoConnectionDevice()?.id)
        manager.removeDevice(chosen)
        assertNull(manager.appPreference.getAutoConnectionDevice())
    }

    @Test
    fun anInstalledAppStartsAndAnotherOpensItsStorePage() {
        FireTVStandIn(FireTVStandIn.DEFAULT_PORT, listOf("com.netflix.ninja")).use { tv ->
            val manager = newManager()
            val device = FireTVDevice("A1", tv.host, "Living Room")
            manager.devices.add(device)
            manager.connect(device)
            assertTrue(awaitState(manager) { it is FireTVManager.ConnectionState.Connected } is FireTVManager.ConnectionState.Connected)
            manager.listThirdPartyPackages()
            val end = System.currentTimeMillis() + 5000
            // This loop only sleeps and never idles the main looper. It passes only if
            // installedPackages is filled without main-looper work.
            while ("com.netflix.ninja" !in manager.installedPackages && System.currentTimeMillis() < end) Thread.sleep(20)
            manager.launchApp("com.netflix.ninja")
            manager.launchApp("org.videolan.vlc")
            assertEquals(
                listOf(
                    "pm list packages -3",
                    "monkey -p com.netflix.ninja -c android.intent.category.LAUNCHER 1",
                    "am start -a android.intent.action.VIEW -d 'amzn://apps/android?p=org.videolan.vlc'"
                ),
                tv.awaitCommands(3, 5000)
            )
        }
    }
}

/**
 * The TV's WhisperPlay service "<name>:<id>" as both discoveries (NSD and the player one) find it,
 * once both listen, and as NSD resolves it to loopback.
 */
fun announceTv(app: Context, name: String, id: String, port: Int) {
    val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
    val type = "_amzn-wplay._tcp."
    val end = System.currentTimeMillis() + 12000
    // Waits up to 12 seconds for two discovery listeners on this service type, one for each
    // discovery. If fewer appear, the code below notifies only the listeners present, and the `!!`
    // throws if there are none.
    while ((nsd.getDiscoveryListeners(type)?.size ?: 0) < 2 && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // The name "Living Room:A1" carries both the display name and the device id, as the equality
    // check in the merge test shows.
    val found = NsdServiceInfo().apply { serviceName = "$name:$id"; serviceType = type }
    nsd.getDiscoveryListeners(type)!!.forEach { it.onServiceFound(found) }
    val resolved = NsdServiceInfo().apply {
        serviceName = found.serviceName; serviceType = type; host = InetAddress.getLoopbackAddress(); this.port = port
    }
    // The resolve listeners are the ones registered for this found service, so the manager must
    // have reacted to onServiceFound by asking NSD to resolve it.
    nsd.getResolveListeners(found)!!.forEach { it.onServiceResolved(resolved) }
}
