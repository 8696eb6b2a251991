/*
 * Click handler for store rows that either starts a new purchase or opens an existing subscription
 * through an intent from the billing manager. A row counts as owned when its SKU has at least one
 * auto-renewing purchase. Owned rows launch the billing manager's intent through the host
 * activity's launcher. Other rows start a purchase unless the adapter is already marked purchased.
 */
package co.solvaza.library.views.store;

import android.app.Activity;
import android.content.Intent;

import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.views.base.CommonBaseActivity;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.AppUtils;
import unnamed.BillingClientManager;
import unnamed.BillingViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.StoreItemAdapter;
import kotlin.Unit;

/**
 * Works as a Kotlin two-argument function, with arity 2 given to Lambda. invoke unboxes the
 * position and casts the item before delegating.
 */
final class SkuClickHandler extends Lambda implements Function2 {
    final StoreItemAdapter adapter;
    final CommonStoreFragment fragment;

    @Override
    public Unit invoke(Object obj, Object obj2) {
        onSkuClick(((Number) obj).intValue(), (SkuInfo) obj2);
        return Unit.INSTANCE;
    }

    /**
     * Only auto-renewing purchases count. For example, a SKU with two purchases where neither
     * auto-renews gives an empty filtered list, so it takes the new-purchase path.
     */
    public final void onSkuClick(int i, SkuInfo skuInfo) {
        Intrinsics.checkNotNullParameter(skuInfo, "item");
        Iterable purchases = skuInfo.getSku().getPurchases();
        Collection filteredPurchases = null;
        if (purchases != null) {
            Collection matchingPurchases = new ArrayList();
            for (Object purchase : purchases) {
                if (((Purchase) purchase).isAutoRenewing()) {
                    matchingPurchases.add(purchase);
                }
            }
            filteredPurchases = matchingPurchases;
        }

        if (filteredPurchases == null || filteredPurchases.isEmpty()) {
            // While the adapter is flagged purchased, no new purchase is started, even for a
            // different SKU, and the click does nothing.
            if (!this.adapter.isPurchased()) {
                BillingViewModel viewModel = this.fragment.getViewModel();
                // The activity found from the host is passed to the view model to start the
                // billing flow.
                Activity activity = (Activity) AppUtils.findActivity(this.fragment.requireActivity());
                viewModel.purchase((Activity) activity, skuInfo.getSku());
            }
            return;
        }
        BillingClientManager billingManager = this.fragment.getBillingManager();
        // If there is no billing manager, or it returns no intent for the product id, the click
        // does nothing.
        if (billingManager != null) {
            String productId = skuInfo.getSku().getSkuDetails().getProductId();
            Intrinsics.checkNotNullExpressionValue(productId, "item.sku.skuDetails.productId");
            Intent getPurchaseIntent = billingManager.getPurchaseIntent(productId);
            if (getPurchaseIntent != null) {
                // The host activity must be a CommonBaseActivity, or this cast throws
                // ClassCastException.
                CommonBaseActivity commonBaseActivity = (CommonBaseActivity) AppUtils.findActivity(this.fragment.requireActivity());
                commonBaseActivity.getActivityLauncher().launch(getPurchaseIntent);
            }
        }
    }

    SkuClickHandler(StoreItemAdapter adapter, CommonStoreFragment commonStoreFragment) {
        super(2);
        this.adapter = adapter;
        this.fragment = commonStoreFragment;
    }
}
