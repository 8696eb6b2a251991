/*
 * Shows native ads as list rows. Each bind inflates a fresh NativeAdView, fills it with the ad in
 * the current adStyle and places it in the row's container. setAdStyle affects only later binds.
 */
package unnamed

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.databinding.ItemNativeAdsBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdAdapter() : ItemViewBinder<NativeAd, AdViewHolder<NativeAd>>() {

    private var adStyle: Int = 0

    override fun onBindViewHolder(
        holder: AdViewHolder<NativeAd>,
        item: NativeAd
    ) {
        when(val binding = holder.binding) {
            is ItemNativeAdsBinding -> {
                val adView = LayoutInflater.from((holder.binding as ItemNativeAdsBinding).nativeAdsContainer.context)
                    .inflate(R.layout.template_ad_view, null) as NativeAdView
                ViewExtensionsKt.populateNativeAdView(adView, item, adStyle)
                // Clearing the container first leaves one ad view in a reused row.
                binding.nativeAdsContainer.removeAllViews()
                binding.nativeAdsContainer.addView(adView)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdViewHolder<NativeAd> {
        return AdViewHolder(ItemNativeAdsBinding.inflate(inflater, parent, false))
    }
    fun setAdStyle(style: Int) {
        adStyle = style
    }
}
