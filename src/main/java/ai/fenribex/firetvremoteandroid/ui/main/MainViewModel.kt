package ai.fenribex.firetvremoteandroid.ui.main

import ai.fenribex.firetvremoteandroid.data.FireTVDevice
import ai.fenribex.firetvremoteandroid.management.ControlAction
import unnamed.AppManager
import unnamed.FireTVManager
import unnamed.QuotaManager
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.ControlKeys
import unnamed.isConnected

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(
    private val application: Application,
    val fireTVManager: FireTVManager,
    val quotaManager: QuotaManager,
    private val appPreference: AppPreferences,
    val appManager: AppManager,
) : BaseViewModel() {
    companion object {}

    sealed class UiState {
        class Loading constructor(val loading: Boolean) : UiState()
        class DeviceList constructor(val deviceList: List<FireTVDevice>) : UiState()
        class Empty constructor(val empty: Boolean) : UiState()
    }

    fun connectDevice(fireTVDevice: FireTVDevice) {
        fireTVManager.connect(fireTVDevice)
    }

    private val instructionShowed = MutableLiveData(false)

    /** The device sheet shows the 4-step connection instructions instead of the device list. */
    fun setInstructionShowed(showed: Boolean) {
        instructionShowed.value = showed
    }

    fun isInstructionShowed(): LiveData<Boolean> = instructionShowed

    private var deviceListJob: Job? = null
    val deviceListState = MutableLiveData<UiState>()

    /**
     * get device list
     */
    fun getDeviceList() {
        // Cancelling the previous run first keeps an older discovery from overwriting the state of
        // a newer one.
        deviceListJob?.cancel()
        deviceListJob = viewModelScope.launch(Dispatchers.Main) {
            // Clears any earlier empty message while the new scan runs. Loading(true) is set last,
            // so it is the state that an observer joining during the scan gets.
            deviceListState.value = UiState.Empty(false)
            deviceListState.value = UiState.Loading(true)
            val devices = withContext(Dispatchers.Default) {
                fireTVManager.startDiscovery()
                // give discovery time to find devices
                delay(4000)
                fireTVManager.devices.filter { it.checkValidItem() }
            }
            // An empty filtered list after the 4000 ms wait shows Empty(true). Loading is cleared
            // first, so the result is the state kept for an observer that is inactive or new now.
            deviceListState.value = UiState.Loading(false)
            deviceListState.value = if (devices.isEmpty()) {
                UiState.Empty(true)
            } else {
                UiState.DeviceList(devices)
            }

        }
    }


    fun sendKeyCode(keyCode: Int) {
        // Analytics logs every known key, even when a missing connection or quota later blocks the
        // press.
        ControlKeys.fromCode(keyCode)?.let {
            EventTracker.track(ControlAction(it.toString()))
        }
        viewModelScope.launch(Dispatchers.Default) {
            if (!fireTVManager.isConnected()) {
                // tell the UI that no device is connected
                withContext(Dispatchers.Main) {
                    openConnectionEvent.value = Unit
                }

            } else if (appManager.isPremium()) {// premium users are not limited by quota
                fireTVManager.sendInput(keyCode)
            } else if (!quotaManager.hasQuota("quota_remote_control")) {
                showQuotaLimit()
            } else {
                onFeatureUsed("remote_control")
                quotaManager.record("quota_remote_control")
                fireTVManager.sendInput(keyCode)
            }
        }

    }

    fun sendText(text: String) {
        viewModelScope.launch(Dispatchers.Default) {
            fireTVManager.sendInput(text = text)
        }
    }

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    fun setLoading(v: Boolean) {
        // Uses setValue, so call this only on the main thread.
        loading.setValue(v)
    }
}
