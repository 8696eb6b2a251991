package unnamed

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * The app's ads (AdMob): banners, interstitials and native ads. Ads are shown only while enabled:
 * each screen enables them for an unpaid user (setAdsEnabled(!premium && AdsConfig.SHOW_ADS)). The
 * ad unit ids and the interstitial thresholds per placement come from remote config.
 */
class AdsManager(private val application: Application) {
    /** Told when an ad is shown or goes away (or fails). */
    interface Callback {
        fun onAdsShown() {}
        fun onAdsHidden() {}
    }

    interface NativeAdCallback {
        fun onNativeAdLoaded(nativeAd: NativeAd)
        fun onError(exception: Exception)
    }

    var interstitialAdId: String? = null
    var bannerAdId: String? = null
    var nativeAdId: String? = null
    var appOpenAdId: String? = null

    /** Per placement: show the first interstitial after `first` requests, then every `after` requests. */
    var adsConfig: Map<String, Pair<Int, Int>> = emptyMap()

    /**
     * Holds AdsConfig.SHOW_ADS until a screen calls setAdsEnabled.
     */
    private var enabled = AdsConfig.SHOW_ADS
    private var interstitial: InterstitialAd? = null
    private var interstitialLoading = false
    private val placementCounts = HashMap<String, Int>()

    fun setAdsEnabled(enabled: Boolean) {
        this.enabled = enabled
        // The loaded ad is dropped, so re-enabling needs a fresh load.
        if (!enabled) interstitial = null
    }

    /** Takes the ids and config set from remote config into use: preloads an interstitial. */
    fun applyConfig() {
        // Drops the current ad so the next load uses the new interstitialAdId.
        interstitial = null
        loadInterstitial()
    }

    /** Puts a banner into the container (for an unpaid user only). */
    fun loadBannerAd(packageName: String, container: ViewGroup) {
        // Checked only at call time; disabling later leaves a placed banner to the screen to
        // remove.
        if (!enabled) return
        val adView = AdView(container.context)
        adView.setAdUnitId(bannerAdId)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                AppUtils.logError("banner ($packageName): $error", "ADS")
                // A failed banner leaves no empty AdView behind in the container.
                container.removeView(adView)
            }
        })
        // Replaces any earlier banner, so repeated calls keep one.
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Shows an interstitial for this placement when ads are enabled, one is loaded and the
     * placement's threshold is reached. Returns whether it is shown; onAdClosed then runs when it
     * closes.
     */
    @JvmOverloads
    fun showInterstitialAd(activity: Activity, placement: String? = null, onAdClosed: (() -> Unit)? = null): Boolean {
        // Order matters: the placement is counted only while enabled, but it is counted even when
        // no ad is loaded yet.
        if (!enabled || !thresholdReached(placement)) return false
        val ad = interstitial
        if (ad == null) {
            // With no ad ready, a load starts for a later request; onAdClosed is not called.
            loadInterstitial()
            return false
        }
        // Cleared before showing so an ad is shown at most once, and the check in loadInterstitial
        // doesn't block the next load.
        interstitial = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdClosed?.invoke()
                loadInterstitial()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                AppUtils.logError("interstitial show: $error", "ADS")
                onAdClosed?.invoke()
                loadInterstitial()
            }
        })
        ad.show(activity)
        return true
    }

    private fun thresholdReached(placement: String?): Boolean {
        // A null placement, or one without config, passes every time.
        val threshold = adsConfig[placement ?: return true] ?: return true
        val count = (placementCounts[placement] ?: 0) + 1
        placementCounts[placement] = count
        val (first, after) = threshold
        // With (first=2, after=3) it shows on requests 2, 5, 8 and so on; with (3, 0) it shows on
        // the 3rd request only.
        return count == first || (after > 0 && count > first && (count - first) % after == 0)
    }

    private fun loadInterstitial() {
        // One load at a time: the flag blocks duplicates until a callback clears it.
        if (!enabled || interstitial != null || interstitialLoading) return
        interstitialLoading = true
        InterstitialAd.load(application, interstitialAdId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                interstitialLoading = false
                interstitial = interstitialAd
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialLoading = false
                AppUtils.logError("interstitial: $error", "ADS")
            }
        })
    }

    /** Loads a native ad (for an unpaid user only) and hands it to nativeAdCallback. */
    @JvmOverloads
    fun loadNativeAd(tag: String, callback: Callback? = null, nativeAdOptions: NativeAdOptions? = null, nativeAdCallback: NativeAdCallback? = null) {
        if (!enabled) return
        AdLoader.Builder(application, nativeAdId)
            .forNativeAd { ad ->
                if (!enabled) {
                    ad.destroy()
                } else {
                    nativeAdCallback?.onNativeAdLoaded(ad)
                    callback?.onAdsShown()
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // The tag goes into the message so the callback can tell which slot failed.
                    nativeAdCallback?.onError(Exception("$tag: ${error.message}"))
                    callback?.onAdsHidden()
                }
            })
            .withNativeAdOptions(nativeAdOptions ?: NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
