/*
 * Shows apps as a four-column grid of category headers, app cells and at most one native ad,
 * driven by AppsViewModel LiveData. setupView wires the views first, then the observers; each
 * non-empty list emission goes through loadDefaultData, which rebuilds the shared items list and
 * slots in the cached native ad. When the native ad arrives, or when connection or premium state
 * changes, the app list is requested again so the grid is rebuilt. The span lookup, the item
 * decoration and the adapter all read the same items list, so their positions stay in step.
 */
package ai.fenribex.firetvremoteandroid.ui.apps

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.base.BaseActivity
import ai.fenribex.firetvremoteandroid.data.AppInfoItem
import ai.fenribex.firetvremoteandroid.data.Category
import ai.fenribex.firetvremoteandroid.databinding.ActivityAppsBinding
import ai.fenribex.firetvremoteandroid.management.DsPremium

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.AdsManager
import unnamed.AppListAdapter
import unnamed.AppUtils
import unnamed.BillingClientManager
import unnamed.AdsConfig as BuildConfig
import unnamed.CategoryHeaderAdapter
import unnamed.FireTVManager
import unnamed.EventTracker
import unnamed.NativeAdAdapter
import unnamed.SchedulerProvider
import unnamed.formatTitle
import unnamed.onClick

@AndroidEntryPoint
class AppsActivity : Hilt_AppsActivity<ActivityAppsBinding>(ActivityAppsBinding::class.java) {

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var preferences: FireTVManager

    /**
     * Last loaded native ad; null until one loads, when the activity is closing at load time, or
     * after the user turns premium. Read on each rebuild.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Pending rebuild; cancelled on each new list so an older list cannot land after a newer one.
     */
    private var loadJob: Job? = null

    private var adapter = MultiTypeAdapter()
    private val viewModel: AppsViewModel by viewModels()
    val items = mutableListOf<Any>()

    private val gridLayoutManager by lazy {
        GridLayoutManager(this, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Headers and the ad fill a whole row, apps one cell; a position outside items
                // also gets 1. Example: [Category, NativeAd, A, B, C, D, E] lays out as header
                // row, ad row, A–D, then E alone.
                override fun getSpanSize(position: Int): Int = when (items.getOrNull(position)) {
                    is Category, is NativeAd -> 4
                    else -> 1
                }
            }
        }
    }

    private fun loadDefaultData(data: List<Any>) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(SchedulerProvider.getMainDispatcher()) {
            // The list is rebuilt on the main thread, where the RecyclerView reads it, and the
            // adapter is told once it is whole.
            items.clear()
            items.addAll(data)
            // The native ad goes after the first item, or alone when there are no items
            if (items.isEmpty() && nativeAd != null) {
                items.add(nativeAd!!)
            } else if (items.isNotEmpty() && nativeAd != null) {
                // Example: data [Category, A, B] becomes [Category, NativeAd, A, B], so the ad
                // sits under the first header.
                items.add(1, nativeAd!!)
            }
            // Points the adapter at the shared list, the one the span lookup and decoration also
            // index.
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Requests a native ad with AdChoices in the top-right corner; only the native-ad callback is
     * acted on.
     */
    private fun loadNativeAd() {
        val adOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()
        adsManager.loadNativeAd(
            "NativeAdsFragment",
            object : AdsManager.Callback {},
            nativeAdOptions = adOptions,
            nativeAdCallback = object : AdsManager.NativeAdCallback {
                override fun onNativeAdLoaded(ad: NativeAd) {
                    nativeAd = ad
                    // If the activity is going away the ad is destroyed and dropped; otherwise the
                    // list is fetched again so its emission reaches loadDefaultData, which inserts
                    // the ad.
                    if (isDestroyed || isFinishing || isChangingConfigurations) {
                        ad.destroy()
                        nativeAd = null
                    } else viewModel.getAppList()
                }

                override fun onError(error: Exception) {
                    // Failure is only logged, so the grid is shown without an ad.
                    AppUtils.logError(error.toString(), "NATIVEADS")
                }

            })
    }

    private fun setupViews() {
        viewbinding.apply {
            adsManager.loadBannerAd(packageName, viewAds)
            // Inside a category the left button returns to the full list; only at the top level
            // does it close the screen.
            toolbar.onLeftButtonClicked = {
                if (viewModel.categorySelected) {
                    viewModel.resetAppList()
                } else {
                    finish()
                }
            }
            viewSearch.apply {
                // Submitting only logs the query; filtering happens on every text change below.
                onQueryTextSubmitted = { query ->
                    AppUtils.logSearch(query, false)
                }
                onQueryTextChanged = { query ->
                    viewModel.getAppListBySearch(query)
                }
            }
            toolbar.onFirstRightClicked = {
                showDeviceConnectionDialog()
            }
            toolbar.onSecondRightClicked = {
                EventTracker.track(DsPremium())
                showPremiumScreen()
            }
            btnDisconnected.onClick {
                showDeviceConnectionDialog()
            }
            rvApps.apply {
                layoutManager = gridLayoutManager
                adapter = this@AppsActivity.adapter.apply {
                    register(Category::class.java, CategoryHeaderAdapter().apply {
                        onItemClick = { category ->
                            category.id?.let {
                                viewModel.getAppListByCategoryId(it)
                                rvApps.scrollToPosition(0)
                            }
                        }
                    })
                    register(AppInfoItem::class.java, AppListAdapter().apply {
                        itemClickListener =
                            { appInfo -> viewModel.openApp(appInfo) }
                    })
                    register(NativeAd::class.java, NativeAdAdapter().apply {
                        setAdStyle(
                            ContextCompat.getColor(this@AppsActivity, R.color.red_ec0101)
                        )
                    })
                }
                // Spacing by item type: headers get a bottom margin and, unless first, a top
                // margin; the native ad gets a bottom margin; app cells get none. A view with no
                // adapter position gives a null item and no offsets.
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val position = parent.getChildAdapterPosition(view)
                        val categoryMarginTop =
                            rvApps.resources.getDimension(R.dimen.app_activity_category_cl_root_margin_top)
                                .toInt()
                        val categoryMarginBottom =
                            rvApps.resources.getDimension(R.dimen.app_activity_category_cl_root_margin_bottom)
                                .toInt()
                        val nativeAdMarginBottom =
                            rvApps.resources.getDimension(R.dimen.ads_large_native_margin_bottom)
                                .toInt()

                        when (items.getOrNull(position)) {
                            is Category -> {
                                if (position != 0) {
                                    outRect.top = categoryMarginTop
                                }
                                outRect.bottom = categoryMarginBottom
                            }
                            is NativeAd -> {
                                outRect.bottom = nativeAdMarginBottom
                            }
                        }
                    }
                })
            }
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setupViews()
        // Interstitial on entry is skipped for premium users, as last stored in appManager by the
        // premium observer below.
        if (!viewModel.appManager.isPremium()) {
            adsManager.showInterstitialAd(this, "screen_switch")
        }
        viewModel.apply {
            listLiveData.observe(this@AppsActivity) { apps ->
                val isEmpty = apps.isEmpty()
                // An empty list only shows the no-apps group; the grid keeps its previous items.
                viewbinding.groupNoAppsFound.visibility = if (isEmpty) View.VISIBLE else View.GONE
                if (!isEmpty) {
                    loadDefaultData(apps)
                    adapter.notifyDataSetChanged()
                }
            }
            titleLiveData.observe(this@AppsActivity) { title ->
                viewbinding.toolbar.setTextContent(title.formatTitle())
            }
            openConnectionEvent.observe(this@AppsActivity) {
                showDeviceConnectionDialog()
            }
            openPremiumEvent.observe(this@AppsActivity) {
                showPremiumScreen()
            }
            interstitialEvent.observe(this@AppsActivity) {
                adsManager.showInterstitialAd(this@AppsActivity, it)
            }
            // Connection changes switch the toolbar icon and the disconnected banner, then refetch
            // the list.
            fireTVManager.connectedDevice
                .observe(this@AppsActivity) { device ->
                    val connected = device != null
                    viewbinding.toolbar.setSecondButtonIcon(if (connected) R.drawable.ic_enable_wifi else R.drawable.ic_disable_wifi)
                    viewbinding.groupDisconnected.visibility =
                        if (!connected) View.VISIBLE else View.GONE
                    viewModel.getAppList()
                }
        }
        billingClientManager.premiumLiveData.observe(this) { isPremiumUser ->
            adsManager.setAdsEnabled(!isPremiumUser && BuildConfig.SHOW_ADS)
            if (isPremiumUser) {
                // Premium drops the native ad and the banner; the refetch below rebuilds the grid
                // without the ad.
                nativeAd = null
                viewbinding.viewAds.removeAllViews()
            }
            viewModel.getAppList()
            viewbinding.toolbar.setSecondRightVisible(!isPremiumUser)
            // appManager stores premium status for later checks, such as the interstitial check on
            // creation.
            viewModel.appManager.setPremium(isPremiumUser)
        }

        // The native ad is requested once, at setup, and only when nothing is purchased.
        if (!billingClientManager.isPurchased()) {
            loadNativeAd()
        }
    }

    override fun onBackPressed() {
        // Back press runs the same path as the toolbar left button, so it leaves a category before
        // leaving the screen.
        viewbinding.toolbar.clickLeftButton()
    }

    companion object
}
