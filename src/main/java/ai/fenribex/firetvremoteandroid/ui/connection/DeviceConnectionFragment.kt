/*
 * Shows the device-connection screen: it asks the shared activity MainViewModel to scan for Fire
 * TV devices and lists the results in a multi-type list, with an optional native ad in the second
 * slot. It also reflects FireTVManager connection states on the listed devices and switches
 * between the list and a paged connection-instruction view. bindViewBinding wires every listener
 * and observer, then starts the ad load for non-purchasers and the first scan. The items list, the
 * nativeAd field and deviceAdapter are shared between the ad callback, the list observer and the
 * connection-state collector. onStart sizes the dialog window when the fragment is shown as a
 * bottom sheet.
 */
package ai.fenribex.firetvremoteandroid.ui.connection

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.data.FireTVDevice
import ai.fenribex.firetvremoteandroid.databinding.FragmentDeviceConnectionBinding
import ai.fenribex.firetvremoteandroid.management.ConnectionStatus
import ai.fenribex.firetvremoteandroid.management.DeviceScan
import ai.fenribex.firetvremoteandroid.ui.common.TVDisconnectDialogFragment
import ai.fenribex.firetvremoteandroid.ui.connection.warning.ConnectionWarningFragment
import ai.fenribex.firetvremoteandroid.ui.main.MainViewModel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.AdsManager
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.BillingClientManager
import unnamed.ConnectionInstructionAdapter
import unnamed.FireTVDeviceViewBinder
import unnamed.FireTVManager
import unnamed.NativeAdViewBinder
import unnamed.click
import unnamed.EventTracker
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers

class DeviceConnectionFragment : Hilt_DeviceConnectionFragment() {

    companion object {
        val FACTORY: Factory = Factory()
    }

    /**
     * Builds a fragment with an empty arguments bundle; FACTORY is the single shared instance of
     * this builder.
     */
    class Factory {
        fun newInstance(): DeviceConnectionFragment {
            val fgm: DeviceConnectionFragment = DeviceConnectionFragment()
            val args = Bundle()

            fgm.arguments = args

            return fgm
        }
    }

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var fireTVManager: FireTVManager

    @Inject
    lateinit var appPreference: AppPreferences

    /**
     * Null until an ad loads, and also for purchasers or after a late ad is destroyed; the list
     * observer only inserts an ad slot while this is non-null.
     */
    private var nativeAd: NativeAd? = null

    private val viewModel: MainViewModel by activityViewModels()
    private var binding: FragmentDeviceConnectionBinding? = null

    /**
     * Assigned only inside bindViewBinding when an activity is available, so it stays
     * uninitialized if the activity is null at that point.
     */
    private lateinit var connectionInstructionAdapter: ConnectionInstructionAdapter

    // Adapter for renderer
    private var items = mutableListOf<Any>()
    /**
     * Renders both FireTVDevice rows and NativeAd rows from the same items list; binders for both
     * classes are registered in bindViewBinding before the adapter is attached.
     */
    private var deviceAdapter: MultiTypeAdapter = MultiTypeAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_connection
    }

    /**
     * The ad shows AdChoices in the top-right corner; its result reaches the list only through a
     * fresh device-list request.
     */
    private fun loadNativeAd() {
        val options = NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
        adsManager.loadNativeAd(
            "NativeAdsFragment",
            object : AdsManager.Callback {},
            nativeAdOptions = options,
            nativeAdCallback = object : AdsManager.NativeAdCallback {

                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    // The ad is stored before the detach check so that both branches see it. A
                    // detached fragment destroys it and clears the field; otherwise the device
                    // list is requested again so the observer rebuilds items with the ad included.
                    this@DeviceConnectionFragment.nativeAd = nativeAd

                    if (isDetached) {
                        nativeAd.destroy()
                        this@DeviceConnectionFragment.nativeAd = null
                    } else {
                        viewModel.getDeviceList()
                    }
                }

                // Failures are only logged; nativeAd stays null and the list shows devices without
                // an ad.
                override fun onError(exception: Exception) {
                    AppUtils.log(exception.toString(), "NATIVEADS")
                }
            }
        )
    }

    /**
     * A null binding leaves the fragment unwired, with no observers, ad load or scan.
     */
    override fun bindViewBinding(viewBinding: ViewDataBinding?) {
        if (viewBinding == null) {
            return
        }

        // Kept in a field so highlightInstructionIndicator can reach the indicator views later.
        binding = viewBinding as FragmentDeviceConnectionBinding
        // Hides the instruction view; the image is only enabled while the instruction is showing.
        viewBinding.ivContent.click {
            viewModel.setInstructionShowed(false)
        }

        val nativeAdViewBinder = NativeAdViewBinder()
        activity?.let {
            nativeAdViewBinder.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.tv_remote_connection_native_background
                )
            )
        }
        deviceAdapter.register(NativeAd::class.java, nativeAdViewBinder)

        val fireTVDeviceViewBinder = FireTVDeviceViewBinder()
        fireTVDeviceViewBinder.setOnItemClick { pos, dvc ->
            viewModel.connectDevice(dvc)
        }
        // Removal runs only if the confirmation dialog invokes disconnectAction; nothing is
        // removed just by showing it.
        fireTVDeviceViewBinder.setOnDisconnectClick { pos, dvc ->
            val disconnectDialog = TVDisconnectDialogFragment.Companion.newInstance()
            disconnectDialog.disconnectAction = {
                fireTVManager.removeDevice(dvc)
            }

            disconnectDialog.show(
                parentFragmentManager, TVDisconnectDialogFragment::class.java.canonicalName
            )
        }
        deviceAdapter.register(FireTVDevice::class.java, fireTVDeviceViewBinder)

        viewBinding.rvDeviceList.adapter = deviceAdapter

        // The instruction pager is set up only when a hosting activity exists, and it is handed
        // the AppCompatActivity returned by AppUtils.findActivity.
        activity?.let {
            AppUtils.findActivity(it) as AppCompatActivity
        }?.apply {
            connectionInstructionAdapter = ConnectionInstructionAdapter(this)
            // Pages appear in the order of this list, not in the numeric order of the resource
            // names.
            val instructionRes = listOf(
                R.drawable.bg_device_connection_instruction_1,
                R.drawable.bg_device_connection_instruction_3,
                R.drawable.bg_device_connection_instruction_2,
                R.drawable.bg_device_connection_instruction_4,
            )
            viewBinding.viewDeviceConnectionInstruction.vpImages.adapter =
                connectionInstructionAdapter
            connectionInstructionAdapter.setImages(instructionRes)

            // Keeps the dot indicator in step with the visible instruction page.
            viewBinding.viewDeviceConnectionInstruction.vpImages.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    highlightInstructionIndicator(position)
                }

            })
        }

        viewBinding.ivRefresh.click {
            viewModel.getDeviceList()
        }

        viewBinding.cvConnectInstruction.click {
            viewModel.setInstructionShowed(true)
        }

        // Loading(true) shows the spinner and dims the refresh button to 30% alpha while disabling
        // it. Any other state, including Loading(false), hides the spinner and restores the button
        // first.
        viewModel.deviceListState.observe(this) { state ->
            if (state !is MainViewModel.UiState.Loading || !state.loading) {
                // Loading(false) ends the scan, and so does a result, for an observer that missed
                // Loading(false).
                viewBinding.viewLoading.visibility = View.GONE
                viewBinding.ivRefresh.isEnabled = true
                viewBinding.ivRefresh.alpha = 1f
            }
            if (state is MainViewModel.UiState.Loading) { // Show loading, Loading for searching device
                if (state.loading) {
                    viewBinding.viewLoading.visibility = View.VISIBLE
                    viewBinding.rvDeviceList.visibility = View.GONE
                    viewBinding.tvConnectionStatus.text =
                        getString(R.string.device_to_connect_searching)

                    viewBinding.ivRefresh.isEnabled = false
                    viewBinding.ivRefresh.alpha = 0.3f
                }
            } else if (state is MainViewModel.UiState.DeviceList) { // List device found
                // A successful scan is tracked on every DeviceList emission, including the
                // re-emission triggered by an ad load.
                EventTracker.track(DeviceScan(true))

                viewBinding.rvDeviceList.visibility = View.VISIBLE
                // The list is rebuilt from scratch each time. With devices [A, B] and an ad it
                // becomes [A, ad, B]; with [A] it becomes [A, ad]; with no devices it becomes
                // [ad]. Index 1 is only used when at least one device exists, so the insert stays
                // in range.
                items.clear()
                items.addAll(state.deviceList)

                if (items.isEmpty()) {
                    if (nativeAd != null) {
                        items.add(nativeAd!!)
                    }
                } else {
                    if (nativeAd != null) {
                        items.add(1, nativeAd!!)
                    }
                }

                // The whole list is replaced, so every row is redrawn.
                deviceAdapter.items = items
                deviceAdapter.notifyDataSetChanged()

                viewBinding.tvConnectionStatus.text = getString(R.string.device_to_connect_founded)
            } else if (state is MainViewModel.UiState.Empty) { // No device founded
                // The no-device group follows state.empty; the failed scan is tracked whichever
                // value it holds.
                EventTracker.track(DeviceScan(false))

                viewBinding.groupNoDeviceFound.visibility =
                    if (state.empty) View.VISIBLE else View.GONE
                viewBinding.tvConnectionStatus.text = getString(R.string.device_to_connect)
            }
        }

        // Each connection state sets isSelected and isBeingOnConnected on the emitted device and
        // then redraws every row. The device binder therefore shows the new flags only if that
        // same device object is among the items.
        lifecycleScope.launch(Dispatchers.Main) {
            fireTVManager.state.collect {
                if (it is FireTVManager.ConnectionState.Connected) { // Connected successfully
                    val fireTVDevice = it.device
                    EventTracker.track(ConnectionStatus("success", fireTVDevice.name))
                    // The connected device's id is saved as the most recent device.
                    appPreference.setRecentDeviceId(it.device.id)
                    fireTVDevice.isSelected = true
                    fireTVDevice.isBeingOnConnected = false

                    deviceAdapter.notifyDataSetChanged()

                    fireTVManager.onConnected(null)
                } else if (it is FireTVManager.ConnectionState.Failed) { // Connection failed
                    val fireTVDevice = it.device
                    EventTracker.track(ConnectionStatus("failed", fireTVDevice.name))
                    fireTVDevice.isSelected = false
                    fireTVDevice.isBeingOnConnected = false

                    deviceAdapter.notifyDataSetChanged()

                    // Shown after the flags are reset, so the row no longer shows connecting
                    // behind the dialog.
                    showConnectionFailed()
                } else if (it is FireTVManager.ConnectionState.Connecting) { // Being on connected
                    val fireTVDevice = it.device

                    fireTVDevice.isSelected = false
                    fireTVDevice.isBeingOnConnected = true

                    deviceAdapter.notifyDataSetChanged()
                } else if (it is FireTVManager.ConnectionState.Disconnected) { // Disconnected
                    val fireTVDevice = it.device

                    fireTVDevice.isSelected = false
                    fireTVDevice.isBeingOnConnected = false

                    deviceAdapter.notifyDataSetChanged()
                }
            }
        }

        // Showing the instruction hides the status text and the refresh button, swaps the content
        // image and makes it tappable to close the instruction again.
        viewModel.isInstructionShowed().observe(this) { isShowed ->
            viewBinding.ivContent.setImageResource(if (isShowed) R.drawable.bg_no_device_connected else R.drawable.bg_no_device_found)
            viewBinding.ivContent.isEnabled = isShowed
            viewBinding.tvConnectionStatus.visibility = if (isShowed) View.GONE else View.VISIBLE
            viewBinding.ivRefresh.visibility =
                if (isShowed) View.GONE else View.VISIBLE

            viewBinding.viewDeviceConnectionInstruction.root.visibility =
                if (isShowed) View.VISIBLE else View.GONE
        }

        // Purchasers never get an ad slot, because nativeAd is forced to null.
        if (!billingClientManager.isPurchased()) {
            loadNativeAd()
        } else {
            nativeAd = null
        }

        // The first scan is requested after both observers are attached.
        viewModel.getDeviceList()
    }

    /**
     * When shown as a bottom sheet dialog, the sheet's height and peek height are both set to 75%
     * of the screen height. A 2000 px screen gives 1500 px for both, so the sheet opens at its
     * full size.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = if (dialog != null) dialog.window else null
        activity?.let { activity ->
            val dialogHeight = (activity.resources.displayMetrics.heightPixels * 0.75).toInt()

            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                val layoutParams: ViewGroup.LayoutParams = it.layoutParams
                layoutParams.height = dialogHeight
                it.layoutParams = layoutParams
                bottomSheetBehavior.setPeekHeight(dialogHeight)
            }
        }
        // The window is null when there is no dialog, and then gravity and background are left
        // untouched.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)
    }


    /**
     * Returns early once the parent manager has saved its state, because committing the dialog
     * transaction then would throw IllegalStateException.
     */
    private fun showConnectionFailed() {
        if (parentFragmentManager.isStateSaved) {
            return
        }
        val title = getString(R.string.connection_failed)
        val tvWifiStateWarningDialog = ConnectionWarningFragment.Companion.newInstance(title)
        // The warning's action opens the connection instruction and closes the warning.
        tvWifiStateWarningDialog.connectAction = {
            viewModel.setInstructionShowed(true)
            tvWifiStateWarningDialog.dismiss()
        }
        tvWifiStateWarningDialog.show(
            parentFragmentManager, ConnectionWarningFragment::class.java.canonicalName
        )
    }

    /**
     * Clears the selection on every indicator child and then selects the one at index. The index
     * must be below the indicator's child count, which is expected to match the four instruction
     * pages.
     */
    private fun highlightInstructionIndicator(index: Int) {
        binding?.apply {
            viewDeviceConnectionInstruction?.apply {
                llIndicator?.apply {
                    for (i in 0 until childCount) {
                        (getChildAt(i) as View).isSelected = false
                    }
                    (getChildAt(index) as View).isSelected = true
                }
            }
        }
    }
}
