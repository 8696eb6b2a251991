/*
 * Finds TV devices on the local network and drives a remote shell on the chosen one. Two discovery
 * sources, an NSD DNS-SD browse and a DiscoveryController listener, push FireTVDevice values into
 * deviceSubject, and mergeDevice folds them into the shared devices list. Construction binds
 * ShellService. Once the binder arrives, connect and autoConnect open a ShellConnection through
 * it, and the ConnectionListener callbacks turn connection events into the state flow, the
 * connectedDevice LiveData and the connected flag. Key presses, text, app launches and package
 * listing go out as shell lines, and the listing output is parsed back into installedPackages and
 * packageList.
 */
package unnamed

import ai.fenribex.firetvremoteandroid.data.FireTVDevice
import ai.fenribex.firetvremoteandroid.management.ConnectFail
import ai.fenribex.firetvremoteandroid.management.ConnectSuccess
import ai.fenribex.firetvremoteandroid.services.ShellService
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.connectsdk.discovery.DiscoveryManager
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FireTVManager(private val app: Application) : ConnectionListener{

    /**
     * Filled by field injection. It must be set before autoConnect, connect or removeDevice run,
     * because each of them reads or writes the saved auto-connection device through it.
     */
    @Inject
    lateinit var appPreference: AppPreferences
    lateinit var discoveryManager: DiscoveryManager
    /**
     * The single current shell connection. createConnection replaces it and sendCommand writes to
     * it, so commands sent before any connection exists go nowhere because of the safe call.
     */
    private var connection: ShellConnection? = null

    /**
     * Non-null only while ShellService is bound. Every binder call uses a safe call, so before
     * onServiceConnected, or after onServiceDisconnected, opening, stopping and disconnecting do
     * nothing.
     */
    private var shellBinder: ShellService.Binder? = null
    /**
     * Last host chosen by connect. onServiceConnected reuses it and falls back to an empty string
     * when no device has been picked yet.
     */
    private var host: String? = null
    private var castDiscovery: DiscoveryController? = null
    private lateinit var castListener: DiscoveryController.DiscoveryListener
    /**
     * Set true only in onConnectSuccess. It is set false in onConnected, onConnectFail and
     * notifyStreamFailed. While it is true, autoConnect does nothing.
     */
    var connected = false

    fun isConnected(): Boolean = connected
    private var autoConnectJob: Job? = null
    private var connectJob: Job? = null
    /**
     * Null until the first connect. connect sets Connecting, and the listener callbacks then set
     * Connected, Disconnected or Failed.
     */
    private val mutableState = MutableStateFlow<ConnectionState?>(null)
    val state: StateFlow<ConnectionState?> = mutableState
    /**
     * Used for every open, restore and disconnect, and nothing in this class changes it.
     */
    private var port = 5555
    private val serviceIntent by lazy { Intent(app, ShellService::class.java) }

    companion object


    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            shellBinder = service as ShellService.Binder

            // When a connection already exists, restore is called with it and this manager before
            // the field is replaced by createConnection's result.
            if (connection != null) {
                shellBinder?.restore(connection, this@FireTVManager)
            }

            connection = createConnection(host ?: "", port)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            shellBinder = null
        }
    }


    /**
     * Called once from init. Every device pushed to deviceSubject, from either discovery source,
     * goes through mergeDevice. No scheduler is set, so the merge runs on whichever thread calls
     * onNext.
     */
    private fun observeDevices() {
        deviceSubject
            .map {
                mergeDevice(it)
            }
            .subscribe {
                consume(it)
            }
    }

    private fun consume(it: Unit) {
    }

    /**
     * Merges by id. An entry already valid per checkValidItem is left alone, a known entry only
     * gets an empty name or host filled in, and an unknown id is appended. Example: if one report
     * for id X has a host and an empty name and a later one has a name and an empty host, the list
     * ends with one X entry holding both.
     */
    private fun mergeDevice(device: FireTVDevice) {
        val exDevice = devices.firstOrNull { it.id == device.id }

        if (exDevice?.checkValidItem() == true) {
            return
        }

        if (exDevice != null) {
            if (exDevice.name == "") {
                exDevice.name = device.name
            }
            if (exDevice.host == "") {
                exDevice.host = device.host
            }
        }else{
            devices.add(device)
        }

        // Logs the last list entry, which is the merged device only when it was just appended.
        AppUtils.log(devices.last().toString(), "FireTVManager Devices:")
    }



    /**
     * Each discovered player becomes a FireTVDevice with an empty host. Its host can only be
     * filled in by mergeDevice from an NSD report with the same id.
     */
    inner class PlayerDiscoveryListener : DiscoveryController.DiscoveryListener {
        override fun discoveryFailure() {
            AppUtils.log("failure :", "FireTVManager")
        }

        override fun playerDiscovered(remoteMediaPlayer: Player?) {
            if (remoteMediaPlayer == null) return
            val device = FireTVDevice(remoteMediaPlayer.uniqueIdentifier, "", remoteMediaPlayer.name)
            AppUtils.log("$device", "FireTVManager")
            deviceSubject.onNext(device)
            AppUtils.log("Discovered :" + remoteMediaPlayer, "FireTVManager")
        }

        override fun playerLost(remoteMediaPlayer: Player?) {
            AppUtils.log("lost ", "FireTVManager")
        }
    }

    fun stopShell() {
        shellBinder?.stop()
    }

    /**
     * Fallback for createConnection when newConnection returns null. It asks the binder to open a
     * connection, registers this manager on it and calls open. It returns null when the service is
     * not bound.
     */
    private fun obtainConnection(host: String, port: Int): ShellConnection? {
        val connection = shellBinder?.openConnection(host, port)
        shellBinder?.attach(connection, this)
        connection?.open()
        return connection
    }


    private var commandBuffer = StringBuilder()
    /**
     * Filled only from onShellOutput and never cleared here. launchApp checks membership in it to
     * choose how to start a package.
     */
    val installedPackages = HashSet<String>()
    /**
     * Appends a newline so the shell runs the text as one line, then clears the buffer so the next
     * call starts empty.
     */
    private fun sendCommand(cmd: String) {
        commandBuffer.append(cmd).append("\n")
        connection?.send(commandBuffer.toString())
        commandBuffer.setLength(0)
    }

    /**
     * Prefers newConnection and attaches this manager to its result. If that is null, it falls
     * back to obtainConnection, which also opens the connection. The field is assigned here as
     * well as by callers that store the return value.
     */
    private fun createConnection(host: String, port: Int): ShellConnection? {
        connection = shellBinder?.newConnection(host, port)
        if (connection == null) {
            connection = obtainConnection(host, port)
        } else {
            shellBinder?.attach(connection, this)
        }
        return connection
    }

    /**
     * The reply arrives later through onShellOutput. The -3 flag limits the listing to third-party
     * packages.
     */
    fun listThirdPartyPackages() {
        sendCommand("pm list packages -3")
    }

    /**
     * Packages seen in the listing start through their launcher category with a single monkey
     * event. Any other name opens a VIEW intent whose URI carries the package name. Call
     * listThirdPartyPackages first, or every name takes the second path.
     */
    fun launchApp(packageName: String) {
        val cmd = if (installedPackages.contains(packageName)) {
            "monkey -p $packageName -c android.intent.category.LAUNCHER 1"
        } else {
            "am start -a android.intent.action.VIEW -d 'amzn://apps/android?p=$packageName'"
        }
        // A send failure is only logged, so the caller gets no signal that the launch did not go
        // out.
        try {
            sendCommand(cmd)
        } catch (e: Exception) {
            AppUtils.log("${e.message}", "FireTVManager")
        }
    }

    /**
     * A non-null key wins and text is then ignored. Example: the text He said "hi" is sent as
     * input text "He said \"hi\"".
     */
    fun sendInput(key: Int? = null, text: String? = null) {
        // escape the characters the shell interprets inside double quotes
        val escapedText = text?.replace("\\", "\\\\")?.replace("\"", "\\\"")?.replace("\$", "\\\$")?.replace("`", "\\`")
        val cmd = when {
            key != null -> "input keyevent $key"
            else -> "input text \"$escapedText\""
        }
        sendCommand(cmd)
    }

    /**
     * Only stops the shell through the binder. This method itself does not change state,
     * connectedDevice or connected.
     */
    fun disconnect() {
        stopShell()
    }


    /**
     * The discovering flag stops a second NSD browse from starting, and the NSD listener clears it
     * on resolve, loss, stop or failure. The DiscoveryController part is not guarded: each call
     * builds and starts a new controller and listener.
     */
    fun startDiscovery() {
        if (!discovering.get()) {
            discovering.set(true)
            startServiceDiscovery()
        }
        castListener = PlayerDiscoveryListener()
        castDiscovery = DiscoveryController(app)
        castDiscovery?.startDiscovery(castListener)
    }

    /**
     * Reads the key material from the app's files directory on every call; the connection argument
     * is not used.
     */
    override fun readCryptoConfig2(devConn: ShellConnection?): RsaKeys {
        return CryptoConfigReader.readCryptoConfig(app.filesDir)
    }

    override fun onData(devConn: ShellConnection?, data: ByteArray?, off: Int, len: Int) {

    }

    override fun onConnected(devConn: ShellConnection?) {
        devConn?.let { conn ->
            val device = devices.firstOrNull { it.host == conn.host }
            if (device != null) {
                mutableState.value = ConnectionState.Disconnected(device)
                connectedDevice.postValue(null)
            }
            connected = false
        }
    }

    /**
     * Finds the device by host. If no known device matches, nothing is tracked and state and
     * connected stay as they were.
     */
    override fun onConnectSuccess(devConn: ShellConnection?) {
        val device = devices.firstOrNull { it.host == (devConn?.host ?: false) }
        if (device != null) {
            EventTracker.track(ConnectSuccess("34"))
            mutableState.value = (ConnectionState.Connected(device))
            connectedDevice.postValue(device)
            connected = true
        }
    }

    override fun isAutoReconnect(): Boolean = true


    /**
     * The updates are launched on the main dispatcher in a new scope, so the flow value and the
     * connected flag change after this callback returns.
     */
    override fun notifyStreamFailed(devConn: ShellConnection?, e: Exception?) {
        devConn?.let { conn ->
            val device = devices.firstOrNull { it.host == conn.host }
            if (device != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    mutableState.value = (ConnectionState.Disconnected(device))
                    connectedDevice.postValue(null)
                    connected = false
                }
            }
        }
    }


    val packageList = MutableLiveData<List<String>>()
    /**
     * Removes line breaks, splits the text on the package: prefix and keeps the pieces that
     * contain a dot. Example: "package:com.a.b\r\npackage:org.c.d\r\n" splits into "", "com.a.b"
     * and "org.c.d", and the empty piece is dropped. The posted list is the whole accumulated set,
     * in hash-set order.
     */
    override fun onShellOutput(devConn: ShellConnection?, shellOutput: ShellOutput?) {
        shellOutput?.let { output ->
            output.text()?.let { outputText ->
                val packages = outputText.replace("\r", "").replace("\n", "").split("package:")
                packages.forEach {
                    if (it.contains(".")) {
                        AppUtils.log(it, "Shell logcat: ")
                        installedPackages.add(it)
                    }
                }
                packageList.postValue(installedPackages.toList())
            }

        }
    }

    /**
     * Sets Failed for a matching device but leaves connectedDevice untouched.
     */
    override fun onConnectFail(devConn: ShellConnection?) {
        val device = devices.firstOrNull { it.host == (devConn?.host ?: false) }
        if (device != null) {
            EventTracker.track(ConnectFail("34"))
            mutableState.value = (ConnectionState.Failed(device))
            connected = false
        }
    }

    /**
     * Cancels any earlier run and returns at once if already connected. Otherwise it starts
     * discovery, waits 4000 ms for reports to merge, and connects to the saved auto-connection
     * device only if at least one device passed checkValidItem. The saved device is passed to
     * connect as stored.
     */
    fun autoConnect() {
        autoConnectJob?.cancel() //cancel previous AutoConnect Job
        if (connected) return
        autoConnectJob = CoroutineScope(Dispatchers.Main).launch {
            val filtered = withContext(Dispatchers.IO) {
                //discover devices and keep the valid ones found after a short wait
                startDiscovery()
                delay(4000)
                devices.filter { it.checkValidItem() }
            }
            if (filtered.isEmpty()) return@launch
            appPreference.getAutoConnectionDevice()?.let {
                connect(it)
            }
        }
    }

    val connectedDevice = MutableLiveData<FireTVDevice?>(null)

    /**
     * Entries are only added or filled in within this class. removeDevice leaves this list
     * unchanged.
     */
    val devices: MutableList<FireTVDevice> = ArrayList()
    private val nsdManager: NsdManager by lazy {
        app.getSystemService(Context.NSD_SERVICE) as NsdManager
    }

    /**
     * Browses DNS-SD for one service type and resolves each matching service. A resolved service
     * becomes a FireTVDevice with an id taken from the service name, the resolved host address and
     * an empty name.
     */
    private fun startServiceDiscovery() {
        val discoveryListener = object : NsdManager.DiscoveryListener {
            override fun onServiceFound(service: NsdServiceInfo) {
                Log.d("FireTVManager", "Service found: ${service.serviceName}")
                // Only services whose type equals the browsed type are resolved; any other service
                // is just logged.
                if (service.serviceType == "_amzn-wplay._tcp.") {
                    nsdManager.resolveService(service, object : NsdManager.ResolveListener {
                        override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                            Log.e(
                                "FireTVManager",
                                "Service resolve failed with error code: $errorCode"
                            )
                            discovering.set(false)
                        }

                        override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                            // The id is the second colon-separated part of the service name, so
                            // "a:b:c" gives "b" and a name without a colon gives an empty id.
                            val id = serviceInfo.serviceName.split(":").getOrNull(1) ?: ""
                            val host = serviceInfo.host.hostAddress ?: ""
                            val name = ""
                            val tempDevice = FireTVDevice(id, host, name)
                            deviceSubject.onNext(tempDevice)
                            Log.d(
                                "FireTVManager",
                                "Service resolved: ${serviceInfo.serviceName} id: $id host ${serviceInfo.host.hostAddress} name ${serviceInfo.host.hostName}"
                            )
                            // Clearing the flag after a single resolve lets the next
                            // startDiscovery call start a new browse.
                            discovering.set(false)
                        }
                    })
                }
            }

            override fun onServiceLost(service: NsdServiceInfo) {
                discovering.set(false)
                Log.d("FireTVManager", "Service lost: ${service.serviceName}")
            }

            override fun onDiscoveryStarted(regType: String) {
                Log.d("FireTVManager", "Service discovery started")
            }

            // Clears the flag so a later startDiscovery can try again. Any exception from the stop
            // call is printed and swallowed.
            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                discovering.set(false)
                Log.e("FireTVManager", "Service discovery start failed with error code: $errorCode")
                try {
                    nsdManager.stopServiceDiscovery(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                discovering.set(false)
                Log.e("FireTVManager", "Service discovery stop failed with error code: $errorCode")
                try {
                    nsdManager.stopServiceDiscovery(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onDiscoveryStopped(serviceType: String) {
                discovering.set(false)
                Log.d("FireTVManager", "Service discovery stopped")
            }
        }

        nsdManager.discoverServices("_amzn-wplay._tcp.", NsdManager.PROTOCOL_DNS_SD, discoveryListener)
    }

    /**
     * No replay, so only subscribers present at onNext get a device. It is declared above init,
     * and initializers and init blocks run in source order, so it exists before observeDevices
     * subscribes.
     */
    val deviceSubject = PublishSubject.create<FireTVDevice>()
    private var discovering = AtomicBoolean(false)

    /**
     * bindService only starts the binding. shellBinder is set later in onServiceConnected, not
     * during construction.
     */
    init {
        observeDevices()
        app.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Every variant except Idle carries the device the event concerns. Idle's device is always
     * null, and Idle is never set in this class.
     */
    sealed class ConnectionState {
        class Idle : ConnectionState() {
            val device: FireTVDevice? = null
        }

        class Connecting(val device: FireTVDevice) : ConnectionState()
        class Connected(val device: FireTVDevice) : ConnectionState()
        class Disconnected(val device: FireTVDevice) : ConnectionState()
        class Failed(val device: FireTVDevice) : ConnectionState()
    }


    /**
     * Sets Connecting synchronously, then does the connection work on the IO dispatcher. An
     * exception there reaches the handler, which tracks a failure event and sets Failed for this
     * device. After the connection is created, the device is saved as the auto-connection device
     * when its id differs from the saved one.
     */
    fun connect(fireTVDevice: FireTVDevice) {
        val connectionExceptionHandler = object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                EventTracker.track(ConnectFail("34"))
                mutableState.value = (ConnectionState.Failed(fireTVDevice))
                Log.d("FireTVManager", exception.message.toString())
            }
        }

        mutableState.value = ConnectionState.Connecting(fireTVDevice)
        connectJob = CoroutineScope(Dispatchers.Main).launch(connectionExceptionHandler) {
            withContext(Dispatchers.IO) {
                host = fireTVDevice.host
                if (connection != null) {
                    shellBinder?.restore(connection, this@FireTVManager)
                }

                connection = createConnection(host ?: "", port)
                if (fireTVDevice.id != appPreference.getAutoConnectionDevice()?.id) {
                    appPreference.setAutoConnectionDevice(fireTVDevice)
                }
            }
        }
    }

    /**
     * Asks the binder to disconnect the device's host on the fixed port. If the ids match, it also
     * clears the saved auto-connection device. The devices list and connection state stay as they
     * are.
     */
    fun removeDevice(fireTVDevice: FireTVDevice) {
        shellBinder?.disconnect(fireTVDevice.host, port)
        if (appPreference.getAutoConnectionDevice()?.id == fireTVDevice.id) {
            appPreference.setAutoConnectionDevice(null)
        }
    }

}

/** Whether the manager's TV connection is up. */
fun isConnected(fireTVManager: FireTVManager): Boolean = fireTVManager.isConnected()
