/*
 * The main remote-control screen. It turns taps on the toolbar, the navigator, the trackpad and
 * the function buttons into key codes and text sent through the view model, or into navigation to
 * other screens. setupView does all the wiring in one pass. It loads the banner, may show an
 * interstitial, registers the listeners, then observes the connected device, the connection state,
 * the view-model events and the premium status. Each premium emission goes through
 * onPremiumChanged, which updates ads, the toolbar and appManager, and can open the premium screen
 * at launch through showLaunchAd.
 */
package ai.fenribex.firetvremoteandroid.ui.main

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.data.FireTVDevice
import ai.fenribex.firetvremoteandroid.databinding.ActivityMainBinding
import ai.fenribex.firetvremoteandroid.management.DsFirst
import ai.fenribex.firetvremoteandroid.management.DsPremium
import ai.fenribex.firetvremoteandroid.ui.apps.AppsActivity
import ai.fenribex.firetvremoteandroid.ui.castandmirror.CastAndMirrorActivity
import ai.fenribex.firetvremoteandroid.ui.customviews.KeyboardInputView
import ai.fenribex.firetvremoteandroid.ui.setting.SettingActivity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import unnamed.AdsConfig
import unnamed.AdsManager
import unnamed.AppManager
import unnamed.AppPreferences
import unnamed.BillingClientManager
import unnamed.EventTracker
import unnamed.FireTVKeyCode
import unnamed.FireTVManager
import unnamed.KeyboardInputListener
import unnamed.NavigatorButton
import unnamed.RemoteConfig
import unnamed.SwitchOption
import unnamed.TrackPadKey
import unnamed.AppUtils
import unnamed.remoteValue
import unnamed.setDebouncedClickListener

/**
 * The four injected managers are lateinit, so reading any of them before Hilt injects the activity
 * throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(ActivityMainBinding::class.java) {

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var appPreference: AppPreferences

    /**
     * The viewModels delegate creates MainViewModel lazily and keeps it across configuration
     * changes, so its LiveData and flows outlive a rotation.
     */
    private val viewModel by viewModels<MainViewModel>()

    override fun setupView(bundle: Bundle?) {
        with(viewbinding) {
            // The banner loads even for premium users; onPremiumChanged clears viewAds once
            // premiumLiveData reports premium.
            adsManager.loadBannerAd(packageName, viewAds)

            // This check uses whatever viewModel.appManager holds at setup time, before
            // premiumLiveData below has passed a value to onPremiumChanged.
            if (!viewModel.appManager.isPremium()) {
                adsManager.showInterstitialAd(this@MainActivity, "screen_switch")
            }

            // A failed activity start is logged instead of crashing the screen; the cast and apps
            // buttons below do the same.
            toolbar.onLeftButtonClicked = {
                try {
                    startActivity(Intent(this@MainActivity, SettingActivity::class.java))
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }

            toolbar.onFirstRightClicked = {
                showDeviceConnectionDialog()
            }

            // The event is tracked before the premium screen opens, and "crown" is passed as the
            // source string.
            toolbar.onSecondRightClicked = {
                EventTracker.track(DsPremium())
                showPremiumScreen("crown")
            }

            // Called before the navigator and trackpad listeners are set; it only handles
            // visibility and alpha, so the order does not change which keys are sent.
            setupSwitchView()

            // Each direction maps to the matching D-pad key code and OK maps to DPAD_CENTER; any
            // other button value sends nothing.
            viewNavigator.setOnButtonClicked { button ->
                when (button) {
                    NavigatorButton.LEFT -> {
                        viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_DPAD_LEFT.code)
                    }

                    NavigatorButton.RIGHT -> {
                        viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_DPAD_RIGHT.code)
                    }

                    NavigatorButton.TOP -> {
                        viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_DPAD_UP.code)
                    }

                    NavigatorButton.BOTTOM -> {
                        viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_DPAD_DOWN.code)
                    }

                    NavigatorButton.OK -> {
                        viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_DPAD_CENTER.code)
                    }

                    else -> {
                        /* no-op */

                    }
                }
            }

            // Uses the same mapping as the navigator, so both views send identical key codes for
            // the same direction.
            viewTrackPad.setOnButtonClicked { button ->
                when (button) {
                    TrackPadKey.LEFT -> {
                        viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_DPAD_LEFT.code)
                    }

                    TrackPadKey.RIGHT -> {
                        viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_DPAD_RIGHT.code)
                    }

                    TrackPadKey.TOP -> {
                        viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_DPAD_UP.code)
                    }

                    TrackPadKey.BOTTOM -> {
                        viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_DPAD_DOWN.code)
                    }

                    TrackPadKey.OK -> {
                        viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_DPAD_CENTER.code)
                    }

                    else -> {
                        /* no-op */

                    }
                }
            }

            btnFuncBack.setDebouncedClickListener {
                viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_BACK.code)
            }

            btnFuncHome.setDebouncedClickListener {
                viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_HOME.code)
            }

            btnFuncOption.setDebouncedClickListener {
                viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_MENU.code)
            }

            btnFuncPlay.setDebouncedClickListener {
                viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_PLAY_PAUSE.code)
            }

            btnFuncNext.setDebouncedClickListener {
                viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_NEXT.code)
            }

            btnFuncPrevious.setDebouncedClickListener {
                viewModel.sendKeyCode(FireTVKeyCode.KEYCODE_PREV.code)
            }

            // The keyboard opens only while a device is connected; otherwise the connection dialog
            // opens instead, so no text is typed with no target.
            btnFuncKeyboard.setDebouncedClickListener {
                if (viewModel.fireTVManager.connectedDevice.value != null) {
                    showKeyboardDialog()
                } else {
                    showDeviceConnectionDialog()
                }
            }

            btnFuncCast.setDebouncedClickListener {
                try {
                    startActivity(Intent(this@MainActivity, CastAndMirrorActivity::class.java))
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }

            btnFuncApps.setDebouncedClickListener {
                try {
                    startActivity(Intent(this@MainActivity, AppsActivity::class.java))
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }

            // The toolbar title and crown icon follow every change of the connected device,
            // including a change to null on disconnect.
            viewModel.fireTVManager.connectedDevice.observe(this@MainActivity) { device ->
                updateToolbarTitle(this, device)
            }

            // collectLatest drops handling of an older state as soon as a newer one arrives, so
            // the sub-icon reflects the latest state.
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.fireTVManager.state.collectLatest { state ->
                    toolbar.clearAnimation()
                    when (state) {
                        is FireTVManager.ConnectionState.Connected -> {
                            toolbar.setSubIcon(R.drawable.ic_connected)

                        }

                        is FireTVManager.ConnectionState.Idle -> {
                            toolbar.setSubIcon(R.drawable.ic_exception)
                        }

                        else -> {
                            toolbar.setSubIconVisible(false)
                        }
                    }
                }
            }

            // The view model raises these one-shot requests; the activity only turns them into a
            // dialog, an interstitial of the given type, or the premium screen.
            viewModel.openConnectionEvent.observe(this@MainActivity) {
                showDeviceConnectionDialog()
            }
            viewModel.interstitialEvent.observe(this@MainActivity) { type ->
                adsManager.showInterstitialAd(this@MainActivity, type)
            }

            viewModel.openPremiumEvent.observe(this@MainActivity) {
                showPremiumScreen()
            }

            // Every emission reruns onPremiumChanged, so turning premium on or off at runtime
            // updates ads and the toolbar right away.
            billingClientManager.premiumLiveData.observe(this@MainActivity) { isPremiumUser ->
                onPremiumChanged(this, isPremiumUser)
            }
        }
    }

    private fun onPremiumChanged(
        viewBinding: ActivityMainBinding,
        isPremium: Boolean,
    ) {
        // Premium always disables ads; otherwise the AdsConfig.SHOW_ADS setting decides.
        adsManager.setAdsEnabled(if (isPremium) false else AdsConfig.SHOW_ADS)

        if (isPremium) {
            // Removes a banner that was already loaded into the container.
            viewBinding.viewAds.removeAllViews()
        }

        viewBinding.toolbar.setSecondRightVisible(!isPremium)

        // Stored before the check below, so appManager.isPremium() there sees this new value.
        appManager.setPremium(isPremium)

        // The launch premium screen needs a non-premium user and the remote flag set to true; the
        // cast throws ClassCastException if the remote value is not a Boolean.
        if (!appManager.isPremium() && (RemoteConfig.enableDsFirst.second.remoteValue() as Boolean)) {
            showLaunchAd(isPremium)
        }
    }

    /**
     * The local flag skips one launch showing. For example, if the flag is true, the first
     * non-premium call only clears it; each later non-premium call tracks DsFirst and opens the
     * screen.
     */
    private fun showLaunchAd(isPremium: Boolean) {
        if (appPreference.showDsFirstLocally) {
            appPreference.showDsFirstLocally = false
        } else {
            if (!isPremium) {
                EventTracker.track(DsFirst())
                showPremiumScreen("at_launch", fromLaunch = true)
            }
        }
    }

    private fun setupSwitchView() {
        with(viewbinding) {
            // INVISIBLE, not GONE, keeps both views in the layout, so swapping them does not move
            // the rest of the screen.
            viewSwitch.onSelectedItemChanged = { switchOption ->
                if (switchOption == SwitchOption.LEFT) {
                    viewNavigator.visibility = View.VISIBLE
                    viewTrackPad.visibility = View.INVISIBLE
                } else {
                    viewNavigator.visibility = View.INVISIBLE
                    viewTrackPad.visibility = View.VISIBLE
                }
            }

            // it is the transition fraction. At it = 0.25 the navigator's alpha is 0.75 and the
            // trackpad's is 0.25, so the two fade against each other.
            viewSwitch.onTransitionChanged = {
                viewNavigator.alpha = abs(1 - it)
                viewTrackPad.alpha = it
            }

            // Sets the starting visibility from the current selectedOption without waiting for
            // onSelectedItemChanged.
            if (viewSwitch.selectedOption == SwitchOption.LEFT) {
                viewNavigator.visibility = View.VISIBLE
                viewTrackPad.visibility = View.INVISIBLE
            } else {
                viewNavigator.visibility = View.INVISIBLE
                viewTrackPad.visibility = View.VISIBLE
            }
        }
    }

    private fun showKeyboardDialog() {
        // Only submitText forwards anything, so the TV gets the whole string once on submit.
        // Per-character sends and deletions are ignored here.
        KeyboardInputView(object : KeyboardInputListener {
            override fun submitText(text: String) {
                viewModel.sendText(text)
            }

            override fun removeLast() {
                // no-op for MainActivity
            }

            override fun sendText(text: String) {
                // no-op for MainActivity
            }
        }, false).show(supportFragmentManager, KeyboardInputView::class.java.canonicalName)
    }

    /**
     * Removes this activity's observers from connectedDevice; the other LiveData observers are not
     * touched here.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.fireTVManager.connectedDevice.removeObservers(this)
    }

    /**
     * A blank device name falls back to "TV Remote". The crown icon shows its enabled drawable
     * only while a device is connected.
     */
    private fun updateToolbarTitle(viewBinding: ActivityMainBinding, device: FireTVDevice?) {
        if (device != null) {
            viewBinding.toolbar.setTextContent(device.name.ifBlank { "TV Remote" })
            viewBinding.toolbar.setSecondButtonIcon(R.drawable.ic_crown)
        } else {
            viewBinding.toolbar.setTextContent("TV Remote")
            viewBinding.toolbar.setSecondButtonIcon(R.drawable.ic_crown_disabled)
        }
    }
}
