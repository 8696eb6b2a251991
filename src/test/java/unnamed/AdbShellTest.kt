package unnamed

import ai.fenribex.firetvremoteandroid.services.ShellService
import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The ADB layer signs in to the TV with the app's key and carries shell lines both ways. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdbShellTest {
    private val tv = FireTVStandIn(0, listOf("com.netflix.ninja"))

    @After
    fun tearDown() = tv.close()

    @Test
    fun shellLinesReachTheTvAndItsOutputComesBack() {
        val app = RuntimeEnvironment.getApplication()
        FileUtils.prepare(app.filesDir)
        val binder = Robolectric.setupService(ShellService::class.java).onBind(null) as ShellService.Binder
        val connected = CountDownLatch(1)
        val listed = CountDownLatch(1)
        val closed = CountDownLatch(1)
        val listener = object : ConnectionListener {
            override fun onConnectSuccess(connection: ShellConnection) = connected.countDown()
            override fun onConnectFail(connection: ShellConnection) {}
            override fun notifyStreamFailed(connection: ShellConnection, e: Exception?) {}
            override fun onConnected(connection: ShellConnection) = closed.countDown()
            override fun readCryptoConfig2(connection: ShellConnection) = CryptoConfigReader.readCryptoConfig(app.filesDir)
            override fun onData(connection: ShellConnection, data: ByteArray, offset: Int, length: Int) {}
            override fun isAutoReconnect() = false
            override fun onShellOutput(connection: ShellConnection, output: ShellOutput) {
                if (output.text().contains("package:com.netflix.ninja")) listed.countDown()
            }
        }
        val connection = binder.openConnection(tv.host, tv.port)
        binder.attach(connection, listener)
        connection.open()
        assertTrue(connected.await(10, TimeUnit.SECONDS))

        connection.send("input keyevent 21\n")
        connection.send("pm list packages -3\n")
        assertEquals(listOf("input keyevent 21", "pm list packages -3"), tv.awaitCommands(2, 5000))
        assertTrue(listed.await(5, TimeUnit.SECONDS))

        binder.disconnect(tv.host, tv.port)
        assertTrue(closed.await(5, TimeUnit.SECONDS))
    }
}
