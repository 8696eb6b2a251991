package ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.videos

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.base.BaseActivity
import ai.fenribex.firetvremoteandroid.data.FireTVDevice
import ai.fenribex.firetvremoteandroid.data.MediaItem
import ai.fenribex.firetvremoteandroid.databinding.ActivityMediaItemsBinding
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
import unnamed.EventBus
import unnamed.FireTVManager
import unnamed.MediaPickerAdapter
import unnamed.toListOrEmpty

@AndroidEntryPoint
class VideosActivity : Hilt_VideosActivity<ActivityMediaItemsBinding>(ActivityMediaItemsBinding::class.java) {

    private val adapter by lazy {
        MediaPickerAdapter(ArrayList())
    }

    private val videosViewModel: VideosViewModel by viewModels()

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var fireTVManager: FireTVManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var adsManager: AdsManager

    override fun setupViews(savedInstanceState: Bundle?) {

        binding.lifecycleOwner = this

        adsManager.loadBanner(this.packageName, binding.viewAds)
        if (!appManager.isSwitchAllowed()) adsManager.showInterstitialAd(this, "screen_switch")

        val extras = intent.extras
        // If the key is absent, the title defaults to an empty string.
        val albumName = extras?.getString("EXTRA_ALBUM_NAME", "").toString()
        // Posting before observing is fine: LiveData hands its latest value to the observer
        // registered below.
        videosViewModel.videos.postValue(extras?.getParcelableArrayList<MediaItem>(
            "KEY_LIST_VIDEO"
        ).toListOrEmpty())

        with(binding.toolbar) {
            setTextContent(albumName)
            setOnLeftButtonClicked {
                finish()
            }
            setOnFirstRightClicked {
                showDeviceConnectionDialog()
            }

            // This button is hidden for premium users in onPremiumChanged.
            setOnSecondRightClicked {
                EventBus.post(DsPremium())
                showPremiumLimit("limit_cast_video")
            }
        }

        with(binding.rvMediaList) {
            adapter = this@VideosActivity.adapter.apply {
                // Tapping a video never casts it; it only shows the not-supported dialog.
                setOnItemClickListener { _, _ ->
                    showNotSupportedDialog()
                }
            }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // lifecycleOwner was set at the top of this method, so this block always runs.
        binding.lifecycleOwner?.let {
            videosViewModel.videos.observe(it, this@VideosActivity::onVideosChanged)
        }

        fireTVManager.connectedDevice.observe(this, this@VideosActivity::onDeviceChanged)

        billingClientManager.premiumStatus.observe(this, this@VideosActivity::onPremiumChanged)
    }

    private fun onVideosChanged(list: List<MediaItem>) {
        adapter.submitList(list)
    }

    private fun onDeviceChanged(device: FireTVDevice?) {
        val icon = if (device != null) {
            R.drawable.ic_cast
        } else {
            R.drawable.ic_disconnected_cast
        }
        binding.toolbar.setSecondButtonIcon(icon)
    }

    private fun onPremiumChanged(isPremium: Boolean) {
        // Ads stay on only for non-premium users while the global SHOW_ADS flag is on.
        val showAds = !isPremium && AdsConfig.SHOW_ADS
        adsManager.setAdsEnabled(showAds)
        // Premium users get no banner ads
        if (isPremium) {
            binding.viewAds.removeAllViews()
        }
        with(binding) {
            toolbar.setSecondRightVisible(!isPremium)
        }
        appManager.setPremium(isPremium)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object
}
