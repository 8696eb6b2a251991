package ai.fenribex.firetvremoteandroid.ui.castandmirror.musiccast

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.data.FireTVDevice
import ai.fenribex.firetvremoteandroid.data.MediaItem
import ai.fenribex.firetvremoteandroid.databinding.ActivityMusicsBinding
import ai.fenribex.firetvremoteandroid.management.DsPremium

import android.os.Bundle

import androidx.activity.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import unnamed.AdsConfig
import unnamed.AdsManager
import unnamed.AppManager
import unnamed.BillingClientManager
import unnamed.EventDispatcher
import unnamed.FireTVManager
import unnamed.MediaItemAdapter

@AndroidEntryPoint
class MusicActivity : Hilt_MusicActivity<ActivityMusicsBinding>(ActivityMusicsBinding::class.java) {

    @Inject
    lateinit var fireTVManager: FireTVManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var adsManager: AdsManager

    private val viewModel: MusicViewModel by viewModels()
    private val adapter by lazy { MediaItemAdapter(ArrayList()) }
    override fun initView(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        adsManager.loadBanner(packageName, binding.viewAds)
        // This reads the flag that updatePremiumState stores, which may lag the billing state
        // because the observer below has not delivered yet.
        if (!appManager.isPremium) adsManager.showInterstitial(this, "screen_switch")

        binding.toolbar.apply {
            onLeftButtonClicked = { finish() }
            onFirstRightClicked = { showDeviceConnectionDialog() }
            onSecondRightClicked = {
                EventDispatcher.post(DsPremium())
                showPremiumScreen("limit_cast_music")
            }
        }
        binding.rvMusicList.apply {
            adapter = this@MusicActivity.adapter.apply {
                setOnItemClickListener { _, _ ->
                    showNotSupportedDialog()
                }
            }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // lifecycleOwner was set to this activity above, so this block always runs.
        binding.lifecycleOwner?.let {
            viewModel.musicList.observe(it) { state -> updateMediaList(state) }
        }
        fireTVManager.connectedDevice.observe(this) {
            updateSecondButtonIcon(it)
        }
        billingClientManager.premiumLiveData.observe(this) { state ->
            updatePremiumState(state)
        }
        // Loading starts after the observers are registered, so the first posted list reaches the
        // adapter.
        viewModel.loadMusicList()
    }

    private fun updateMediaList(list: List<MediaItem>) {
        adapter.updateItems(list)
    }

    private fun updateSecondButtonIcon(device: FireTVDevice?) {
        binding.toolbar.setSecondButtonIcon(if (device != null) R.drawable.ic_dot_live else R.drawable.ic_dot)
    }

    private fun updatePremiumState(isPremium: Boolean) {
        // Ads stay on only for non-premium users and only when AdsConfig.SHOW_ADS is set.
        adsManager.setAdsEnabled(!isPremium && AdsConfig.SHOW_ADS)
        if (isPremium) {
            // Clears a banner that was already loaded before premium was detected.
            binding.viewAds.removeAllViews()
        }
        binding.toolbar.setSecondRightVisible(!isPremium)
        appManager.isPremium = isPremium
    }
}
