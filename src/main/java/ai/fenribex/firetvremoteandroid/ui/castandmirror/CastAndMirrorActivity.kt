/*
 * Wires each tile and toolbar button to a screen launch, most of them after an analytics event,
 * then observes two LiveData streams that keep the view in step with app state. The connected
 * device switches the toolbar's wifi icon and the disconnected banner. The premium flag turns ads
 * off, hides the premium button and is copied into AppManager. The photo, video and music tiles go
 * through openWithMedia, which picks the permission for the OS level and launches only on a grant.
 * The YouTube tile launches directly.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.databinding.ActivityCastAndMirrorBinding
import ai.fenribex.firetvremoteandroid.management.CastMusicAccess
import ai.fenribex.firetvremoteandroid.management.CastPhotoAccess
import ai.fenribex.firetvremoteandroid.management.CastTabAccess
import ai.fenribex.firetvremoteandroid.management.CastVideoAccess
import ai.fenribex.firetvremoteandroid.management.CastYoutubeAccess
import ai.fenribex.firetvremoteandroid.management.DsPremium
import ai.fenribex.firetvremoteandroid.ui.castandmirror.musiccast.MusicActivity
import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums.PhotoAlbumsActivity
import ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums.VideoAlbumsActivity
import ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast.YoutubeCastActivity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import unnamed.AdsConfig
import unnamed.AdsManager
import unnamed.AppManager
import unnamed.BillingClientManager
import unnamed.EventTracker
import unnamed.FireTVManager
import unnamed.onClick

/**
 * The Cast & Mirror hub: one tile per cast screen (photos, videos, music, YouTube; the media ones
 * after the media read permission), the disconnected banner that opens the device sheet, and the
 * usual toolbar and ads.
 */
@AndroidEntryPoint
class CastAndMirrorActivity :
    Hilt_CastAndMirrorActivity<ActivityCastAndMirrorBinding>(ActivityCastAndMirrorBinding::class.java) {

    /**
     * Its premiumLiveData, not AppManager's copy, decides the ads and the premium button on this
     * screen.
     */
    @Inject
    lateinit var billingClientManager: BillingClientManager

    /**
     * connectedDevice holds null while no device is connected; the observer below relies on that.
     */
    @Inject
    lateinit var fireTVManager: FireTVManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Ads are requested first, then the click handlers are set, then the observers are registered.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        EventTracker.track(CastTabAccess())
        viewbinding.apply {
            // The banner is requested with whatever ad state AdsManager holds now; if premium is
            // reported later, the observer below empties viewAds again.
            adsManager.loadBannerAd(packageName, viewAds)
            // Reads the premium flag last copied into AppManager; the "screen_switch" placement is
            // counted against that placement's threshold in AdsManager.
            if (!appManager.isPremium()) {
                adsManager.showInterstitialAd(this@CastAndMirrorActivity, "screen_switch")
            }
            toolbar.onLeftButtonClicked = { finish() }
            // The first and second right buttons on the toolbar lead to different places: the
            // device sheet here and the premium screen below.
            toolbar.onFirstRightClicked = { showDeviceConnectionDialog() }
            toolbar.onSecondRightClicked = {
                EventTracker.track(DsPremium())
                showPremiumScreen()
            }
            // The banner opens the same device sheet as the toolbar's wifi button.
            btnDisconnected.onClick { showDeviceConnectionDialog() }
            btnCastPhoto.onClick {
                EventTracker.track(CastPhotoAccess())
                // On API 33 and up this asks for READ_MEDIA_IMAGES; below that, openWithMedia
                // swaps in READ_EXTERNAL_STORAGE.
                openWithMedia(PhotoAlbumsActivity::class.java, Manifest.permission.READ_MEDIA_IMAGES)
            }
            btnCastVideo.onClick {
                EventTracker.track(CastVideoAccess())
                openWithMedia(VideoAlbumsActivity::class.java, Manifest.permission.READ_MEDIA_VIDEO)
            }
            btnCastMusic.onClick {
                EventTracker.track(CastMusicAccess())
                openWithMedia(MusicActivity::class.java, Manifest.permission.READ_MEDIA_AUDIO)
            }
            btnCastYoutube.onClick {
                EventTracker.track(CastYoutubeAccess())
                // This screen reads no local media, so it skips the permission step.
                open(YoutubeCastActivity::class.java)
            }
        }
        // Observing with this activity as owner stops updates once the activity is destroyed.
        fireTVManager.connectedDevice.observe(this) { device ->
            val connected = device != null
            viewbinding.toolbar.setSecondButtonIcon(if (connected) R.drawable.ic_enable_wifi else R.drawable.ic_disable_wifi)
            viewbinding.groupDisconnected.visibility = if (connected) View.GONE else View.VISIBLE
        }
        billingClientManager.premiumLiveData.observe(this) { isPremium ->
            adsManager.setAdsEnabled(!isPremium && AdsConfig.SHOW_ADS)
            // Removes a banner that was already added before premium was known.
            if (isPremium) viewbinding.viewAds.removeAllViews()
            viewbinding.toolbar.setSecondRightVisible(!isPremium)
            appManager.setPremium(isPremium)
        }
    }

    /** The media screens read MediaStore: they open once its read permission is granted. */
    private fun openWithMedia(screen: Class<out Activity>, permission: String) {
        // For example, on API 30 every media tile asks for READ_EXTERNAL_STORAGE, while on API 34
        // each tile asks for its own media permission.
        val needed = if (Build.VERSION.SDK_INT >= 33) permission else Manifest.permission.READ_EXTERNAL_STORAGE
        // A denial leaves the user on this screen with nothing launched.
        checkPermissions(listOf(needed)) { granted -> if (granted) open(screen) }
    }

    private fun open(screen: Class<out Activity>) {
        startActivity(Intent(this, screen))
    }
}
