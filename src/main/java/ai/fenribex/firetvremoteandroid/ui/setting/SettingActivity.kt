/*
 * Shows the settings screen as a RecyclerView with a premium header row followed by nine setting
 * rows. It also drives the ad and premium state. setupView loads ads, registers one binder per row
 * class, adds spacing rules and observes premium changes, then calls loadData to fill the shared
 * items list. Row taps reach handleItemClick through ItemClickHandler, which dispatches on
 * SettingItemType. Premium-row taps go through OpenSettingsHandler instead.
 */
package ai.fenribex.firetvremoteandroid.ui.setting

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.base.BaseActivity
import ai.fenribex.firetvremoteandroid.databinding.ActivitySettingBinding
import ai.fenribex.firetvremoteandroid.ui.store.StoreActivity
import ai.fenribex.firetvremoteandroid.ui.subscriptions.ManageSubscriptionActivity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdsConfig
import unnamed.AdsManager
import unnamed.AppManager
import unnamed.AppUtils
import unnamed.BillingClientManager
import unnamed.ChatManager
import com.drakeet.multitype.MultiTypeAdapter
import unnamed.PolicyUrls
import unnamed.PremiumItem
import unnamed.PremiumItemBinder
import kotlinx.coroutines.Dispatchers
import unnamed.SettingItem
import unnamed.SettingItemBinder
import unnamed.SettingItemType

/**
 * The four lateinit managers are filled by Hilt; reading one before injection throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>(ActivitySettingBinding::class.java) {
    @Inject
    lateinit var billingClientManager: BillingClientManager
    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var adsManager: AdsManager
    @Inject
    lateinit var chatManager: ChatManager
    /**
     * Current rows in display order. The item decoration reads it by adapter position, so until
     * loadData replaces this empty list, no offsets or separator changes apply.
     */
    private var items: List<Any> = ArrayList()
    private var adapter = MultiTypeAdapter()

    override fun setupView(savedInstanceState: Bundle?) {
        // The banner loads even for premium users; the premium observer below clears the container
        // once premium is reported.
        this.adsManager.loadBannerAd(packageName, viewbinding.viewAds)
        if (!appManager.isPremium()) {
            adsManager.showInterstitialAd(this, "screen_switch")
        }
        viewbinding.toolbar.setOnLeftButtonClicked { finish() }
        with(viewbinding.rvSettings) {
            // Inside with(rvSettings), a bare adapter would resolve to the RecyclerView's own
            // adapter property, so this local pins the activity's field.
            val adapter = this@SettingActivity.adapter
            // Binders are registered before setAdapter, and each class placed in items needs a
            // binder here.
            adapter.register(SettingItem::class.java, SettingItemBinder().apply {
                setHandler(itemClickHandler)
            })
            adapter.register(PremiumItem::class.java, PremiumItemBinder().apply {
                setHandler(openSettingsHandler)
            })
            this.setAdapter(adapter)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // If the view has no adapter position, this returns NO_POSITION (-1),
                    // getOrNull yields null, and neither branch applies.
                    val position = parent.getChildAdapterPosition(view)
                    val item = items.getOrNull(position)
                    // The premium row gets dp8 spacing above and below; setting rows get no extra
                    // offset.
                    if (item is PremiumItem) {
                        outRect.top = resources.getDimension(R.dimen.dp8).toInt()
                        outRect.bottom = resources.getDimension(R.dimen.dp8).toInt()
                    } else if (item is SettingItem) {
                        // The last setting row shows no separator below it
                        if (position == items.size - 1) {
                            view.findViewById<View?>(R.id.seperator)?.visibility = View.GONE
                        }
                    }
                }
            })
        }
        // Each premium value toggles ads and is mirrored into appManager. For example, false with
        // AdsConfig.SHOW_ADS true enables ads, while true disables them and empties the banner
        // container.
        billingClientManager.premiumLiveData.observe(this) {
            adsManager.setAdsEnabled(!it && AdsConfig.SHOW_ADS)
            if (it) {
                viewbinding.viewAds.removeAllViews()
            }
            appManager.setPremium(it)
        }
        // Runs after the decoration and observer are in place, so the rows it publishes are laid
        // out with both.
        loadData()
    }

    /**
     * Builds the list on Dispatchers.Default, then resumes on Main to hand it to the adapter.
     * notifyDataSetChanged is used because the whole list is replaced at once.
     */
    private fun loadData() {
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                // PremiumItem captures isPremium() at build time; later premiumLiveData emissions
                // do not rebuild this list.
                items =
                    listOf(
                        PremiumItem(appManager.isPremium()),
                        SettingItem(
                            getString(R.string.item_setting_manage_subscription),
                            R.drawable.ic_setting_manage_subscription,
                            SettingItemType.MANAGE_SUBSCRIPTION
                        ),
                        SettingItem(
                            getString(R.string.item_setting_store),
                            R.drawable.ic_setting_store,
                            SettingItemType.STORE
                        ),
                        SettingItem(
                            getString(R.string.item_setting_faq),
                            R.drawable.ic_setting_faq,
                            SettingItemType.FAQS
                        ),
                        SettingItem(
                            getString(R.string.item_setting_other_apps),
                            R.drawable.ic_setting_other_apps,
                            SettingItemType.OTHER_APPS
                        ),
                        SettingItem(
                            getString(R.string.item_setting_customer_service),
                            R.drawable.ic_setting_customer_services,
                            SettingItemType.CUSTOMER_SERVICE
                        ),
                        SettingItem(
                            getString(R.string.item_setting_email_us),
                            R.drawable.ic_setting_email_us,
                            SettingItemType.EMAIL_US
                        ),
                        SettingItem(
                            getString(R.string.item_setting_review_this_app),
                            R.drawable.ic_setting_review_this_app,
                            SettingItemType.REVIEW_THIS_APP
                        ),
                        SettingItem(
                            getString(R.string.item_setting_share_this_app),
                            R.drawable.ic_setting_share_this_app,
                            SettingItemType.SHARE_THIS_APP
                        ),
                        SettingItem(
                            getString(R.string.item_setting_privacy_policy),
                            R.drawable.ic_setting_privacy_policy,
                            SettingItemType.PRIVACY_POLICY
                        )
                    )
            }
            // Runs on Main once withContext returns, since adapter changes must happen on the UI
            // thread.
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    private val mode = 1
    /**
     * Each lazy delegate creates its handler on first access in setupView and reuses that one
     * instance afterwards.
     */
    private val openSettingsHandler: OpenSettingsHandler by lazy { OpenSettingsHandler(this) }
    private val itemClickHandler: ItemClickHandler by lazy { ItemClickHandler(this) }
    /**
     * Internal so ItemClickHandler can call it. Each SettingItemType built in loadData has its own
     * branch here.
     */
    internal fun handleItemClick(type: SettingItemType) {
        when (type) {
            SettingItemType.MANAGE_SUBSCRIPTION -> {
                // A failed activity launch is logged through AppUtils.logError rather than
                // propagated.
                try {
                    startActivity(Intent(this, ManageSubscriptionActivity::class.java))
                } catch (e: Exception) {
                    AppUtils.logError(e)
                }
            }

            SettingItemType.STORE -> {
                try {
                    startActivity(Intent(this, StoreActivity::class.java))
                } catch (e: Exception) {
                    AppUtils.logError(e)
                }
            }

            // FAQ and privacy policy links both go through AppUtils.openUrl, each with its own
            // title string.
            SettingItemType.FAQS -> AppUtils.openUrl(this, PolicyUrls.faqUrl(), "FAQ")
            SettingItemType.OTHER_APPS -> {
                // Opens the developer's store page through ACTION_VIEW, so any app that handles
                // the URI may show it.
                val intent = Intent(
                    Intent.ACTION_VIEW, "https://play.google.com/store/apps/dev?id=1234567890123456789".toUri()
                )
                startActivity(intent)
            }

            // The chat gets the support URL and a one-element list holding the support email from
            // PolicyUrls.
            SettingItemType.CUSTOMER_SERVICE -> chatManager.openChat(
                PolicyUrls.supportUrl(),
                listOf(PolicyUrls.supportEmail())
            )

            SettingItemType.EMAIL_US -> {
                // Unlike the chat branch, this address comes from string resources, not from
                // PolicyUrls.
                val supportEmail = getString(R.string.metaverse_suport_email)
                AppUtils.sendEmail(this, supportEmail)
            }

            SettingItemType.REVIEW_THIS_APP -> AppUtils.rateApp(this)
            // Shares a plain-text store link built from this app's packageName, under a chooser
            // titled with the app name.
            SettingItemType.SHARE_THIS_APP -> ShareCompat.IntentBuilder(this)
                .setType("text/plain")
                .setChooserTitle(AppUtils.appName(this))
                .setText("http://play.google.com/store/apps/details?id=$packageName")
                .startChooser()

            SettingItemType.PRIVACY_POLICY -> AppUtils.openUrl(this, PolicyUrls.privacyPolicyUrl(), "Open Privacy Policy")
            else -> {}
        }
    }

}
