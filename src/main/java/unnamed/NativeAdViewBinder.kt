package unnamed

import ai.fenribex.firetvremoteandroid.databinding.ItemAppNativeAdsBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.google.android.gms.ads.nativead.NativeAd

/** The native-ad row of the device list: shows a NativeAd in item_app_native_ads. */
class NativeAdViewBinder : ItemViewBinder<NativeAd, NativeAdViewBinder.ViewHolder>() {
    /**
     * This stays 0 until setBackgroundColor is called. A colour set later reaches only rows bound
     * after that.
     */
    private var backgroundColor = 0

    /** The colour of the ad's card (call to action). */
    fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemAppNativeAdsBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: NativeAd) {
        ViewExtensionsKt.populateNativeAdView(holder.binding.viewNativeAds, item, backgroundColor)
    }

    /**
     * Keeping the binding lets each bind reach its views without looking them up again.
     */
    class ViewHolder(val binding: ItemAppNativeAdsBinding) : RecyclerView.ViewHolder(binding.root)
}
