/*
 * Shows the subscription store screen with banner and interstitial ads, and keeps ad visibility in
 * step with premium status. Hilt injects the three managers. setupView loads the banner, wires the
 * toolbar back button and observes the billing manager's premium LiveData. The store base class
 * uses the overridden hooks to get the billing manager, SKU adapter and RecyclerView. When SKU
 * details arrive it calls onSkuDetailsLoaded, which builds the terms text from the shown
 * subscription and lifetime products.
 */
package ai.fenribex.firetvremoteandroid.ui.store;

import ai.fenribex.firetvremoteandroid.databinding.ActivityStoreBinding;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AdsConfig;
import unnamed.AdsManager;
import unnamed.AppManager;
import unnamed.BaseSkuAdapter;
import unnamed.BillingClientManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RemoteConfig;
import unnamed.SubscriptionAdapter2;
import kotlin.Unit;

public final class StoreActivity extends Hilt_StoreActivity<ActivityStoreBinding> {
    public StoreActivity() {
        super(ActivityStoreBinding.class);
    }

    public AppManager appManager;

    public AdsManager adsManager;

    public BillingClientManager billingClientManager;

    /**
     * Called for each premium LiveData value. Ads stay enabled only for a non-premium user while
     * SHOW_ADS is on. For a premium user the banner container is also emptied. In both cases the
     * status is copied into AppManager.
     */
    private static final void onPremiumStatusChanged(final StoreActivity activity, final Boolean isPremiumUser) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getAdsManager().setAdsEnabled(!isPremiumUser && AdsConfig.SHOW_ADS);
        Intrinsics.checkNotNullExpressionValue(isPremiumUser, "isPremiumUser");
        if (isPremiumUser) {
            ((ActivityStoreBinding) activity.getViewbinding()).viewAds.removeAllViews();
        }
        activity.getAppManager().setPremium(isPremiumUser);
    }

    /**
     * Each of these getters throws an uninitialized-property exception if Hilt has not yet set its
     * field, so none may be called before injection.
     */
    public final AdsManager getAdsManager() {
        AdsManager adsManager = this.adsManager;
        if (adsManager != null) {
            return adsManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adsManager");
        return null;
    }

    public final AppManager getAppManager() {
        AppManager appManager = this.appManager;
        if (appManager != null) {
            return appManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appManager");
        return null;
    }

    public final BillingClientManager getBillingClientManager() {
        BillingClientManager billingClientManager = this.billingClientManager;
        if (billingClientManager != null) {
            return billingClientManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
        return null;
    }

    @Override
    public void setupView(final Bundle bundle) {
        final StoreActivity storeActivity = this;
        final ActivityStoreBinding activityStoreBinding = (ActivityStoreBinding) this.getViewbinding();
        final AdsManager adsManager = this.getAdsManager();
        final String packageName = this.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "this@StoreActivity.packageName");
        final FrameLayout viewAds = activityStoreBinding.viewAds;
        Intrinsics.checkNotNullExpressionValue(viewAds, "viewAds");
        // The banner is requested for every user. Removing it for premium users relies on the
        // LiveData observer registered below.
        adsManager.loadBannerAd(packageName, viewAds);
        // The interstitial uses the screen_switch placement. It is skipped when AppManager already
        // reports premium at setup time.
        if (!this.getAppManager().isPremium()) {
            this.getAdsManager().showInterstitialAd(this, "screen_switch");
        }
        // The lambda returns Unit.INSTANCE because the toolbar callback is a Kotlin function type
        // that expects a Unit result.
        activityStoreBinding.toolbar.setOnLeftButtonClicked(() -> {
            finish();
            return Unit.INSTANCE;
        });
        // With the activity as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed on destroy.
        getBillingClientManager().getPremiumLiveData().observe(storeActivity, b -> onPremiumStatusChanged(storeActivity, b));
    }

    @Override
    public BillingClientManager getBillingManager() {
        return this.getBillingClientManager();
    }

    @Override
    public BaseSkuAdapter<?> getSkuAdapter() {
        // A new adapter is returned on each call.
        return new SubscriptionAdapter2();
    }

    /**
     * Returns the TESTING_PURCHASE flag as the auto-scroll setting.
     */
    @Override
    public boolean isAutoScrollEnabled() {
        return (boolean) AdsConfig.TESTING_PURCHASE;
    }

    @Override
    public RecyclerView getSkuRecyclerView() {
        return ((ActivityStoreBinding) this.getViewbinding()).rvSkus;
    }

    /**
     * Example: shown items [monthly subs, lifetime inapp, yearly subs] give subscriptions
     * [monthly, yearly] and the lifetime item as skuLifetime. With no inapp product, skuLifetime
     * is null.
     */
    @Override
    public void onSkuDetailsLoaded(final List<SkuInfo> fullSkuDetail, final List<SkuInfo> showingSkuDetail) {
        Intrinsics.checkNotNullParameter(fullSkuDetail, "fullSkuDetail");
        Intrinsics.checkNotNullParameter(showingSkuDetail, "showingSkuDetail");
        // Keeps every product whose type is subs, in list order.
        List<SkuInfo> subsSkuInfo = new ArrayList<SkuInfo>();
        Iterator<SkuInfo> it = showingSkuDetail.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object item;
            final Object element = item = it.next();
            if (Intrinsics.areEqual(((SkuInfo) element).getSku().getSkuDetails().getProductType(), "subs")) {
                subsSkuInfo.add((SkuInfo) item);
            }
        }
        // Scans for the first product of type inapp and ignores any later ones. If the iterator
        // runs out first, o becomes null.
        Iterator<SkuInfo> iterator2 = showingSkuDetail.iterator();
        Object o;
        do {
            if (!iterator2.hasNext()) {
                o = null;
                break;
            }
            o = iterator2.next();
        } while (!Intrinsics.areEqual(((SkuInfo) o).getSku().getSkuDetails().getProductType(), "inapp"));
        final SkuInfo skuLifetime = (SkuInfo) o;
        ((ActivityStoreBinding) this.getViewbinding()).layoutTermPolicy.txtTermContent.setText(RemoteConfig.INSTANCE.formatSubscriptionTerms(subsSkuInfo, skuLifetime));
    }

    @Override
    public void onPurchasesUpdated(final List<? extends Purchase> purchaseList) {
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
    }
}
