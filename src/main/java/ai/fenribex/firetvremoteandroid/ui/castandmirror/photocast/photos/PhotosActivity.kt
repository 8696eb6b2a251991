package ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.photos

import ai.fenribex.firetvremoteandroid.BuildConfig
import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.base.BaseActivity
import ai.fenribex.firetvremoteandroid.databinding.ActivityMediaItemsBinding
import ai.fenribex.firetvremoteandroid.management.DsPremium
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AdsManager
import unnamed.AppEventBus
import unnamed.AppManager
import unnamed.BillingClientManager
import unnamed.FireTVManager
import unnamed.MediaPickerAdapter

@AndroidEntryPoint(BaseActivity::class)
class PhotosActivity : Hilt_PhotosActivity(ActivityMediaItemsBinding::class.java) {
    private val photoAdapter: MediaPickerAdapter by lazy {
        MediaPickerAdapter(ArrayList())
    }
    private val photoViewModel: PhotosViewModel by viewModels()
    @Inject
    lateinit var adsManager: AdsManager
    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var fireTVManager: FireTVManager
    @Inject
    lateinit var billingClientManager: BillingClientManager

    override fun initView(savedInstanceState: Bundle?) {
        binding.also {
            it.lifecycleOwner = this
            adsManager.loadBanner(packageName, it.viewAds)
            if (!appManager.canSwitchScreen()) {
                adsManager.showInterstitial(this, "screen_switch")
            }
            // If the intent has no extras, toString() on the null result yields the text "null",
            // which then becomes the title.
            val albumName = intent.extras?.getString("EXTRA_ALBUM_NAME", "").toString()
            it.toolbar.textContent = albumName
            it.toolbar.setOnLeftButtonClicked {
                finish()
            }
            it.toolbar.setOnFirstRightClicked {
                showDeviceConnectionDialog()
            }
            it.toolbar.setOnSecondRightClicked {
                AppEventBus.post(DsPremium())
                showLimitDialog("limit_cast_photo")
            }

            it.rvMediaList.adapter = this.photoAdapter
            (it.rvMediaList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            this.photoAdapter.setOnItemClickListener { _, _ ->
                showNotSupportedDialog()
            }

            // lifecycleOwner was set to this activity above, so this block always runs.
            it.lifecycleOwner?.let {
                this.photoViewModel.photoListLiveData.observe(it) {
                    this.photoAdapter.submitList(it)
                }
            }

            this.fireTVManager.connectedDeviceLiveData.observe(this) { device ->
                it.toolbar.secondButtonIcon =
                    if (device != null) R.drawable.icon_connected_black else R.drawable.icon_not_connected_black
            }
            this.billingClientManager.premiumLiveData.observe(this) {
                // Ads stay on only when the build enables them and the user is not premium.
                // Premium also clears the banner and hides the second button.
                adsManager.setAdsEnabled(BuildConfig.SHOW_ADS && !it)
                if (it) this.binding.viewAds.removeAllViews()
                binding.toolbar.setSecondRightVisible(!it)
                appManager.setPremiumState(it)
            }
        }

        // Reads the same extra as the title, so the heading and the filtered photos name the same
        // album.
        photoViewModel.getPhotoList(intent.extras?.getString("EXTRA_ALBUM_NAME", "").toString())

    }

    override fun onResume() {
        super.onResume()

    }

    companion object

}
