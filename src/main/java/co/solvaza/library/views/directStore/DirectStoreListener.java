/*
 * Store handler that forwards SKU-detail and purchase callbacks from its base handler to the
 * activity that created it. The constructor passes every argument to the base class, with the
 * billing manager before the adapter in the base's order, and keeps the activity reference for
 * forwarding.
 */
package co.solvaza.library.views.directStore;

import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Map;

import unnamed.BaseDirectStoreHandler;
import unnamed.BaseSkuAdapter;
import unnamed.BillingClientManager;
import kotlin.jvm.internal.Intrinsics;

public final class DirectStoreListener extends BaseDirectStoreHandler {
    final CommonDirectStoreActivity directStoreActivity;

    /**
     * Package-private, so it is created only from this package, as
     * CommonDirectStoreActivity.onCreate does. The simpleName check runs after the super call, so
     * a null name throws only once the base constructor has finished.
     */
    DirectStoreListener(CommonDirectStoreActivity commonDirectStoreActivity, BaseSkuAdapter skuAdapter, BillingClientManager billingClientManager, boolean autoScrollEnabled, String source, RecyclerView recyclerView, String simpleName, String screenName, boolean autoShow, String condition, Map extraInfo) {
        super(commonDirectStoreActivity, billingClientManager, skuAdapter, autoScrollEnabled, source, recyclerView, simpleName, screenName, autoShow, condition, extraInfo);
        this.directStoreActivity = commonDirectStoreActivity;
        Intrinsics.checkNotNullExpressionValue(simpleName, "simpleName");
    }

    @Override
    public void onPurchasesUpdated(List<? extends Purchase> list) {
        // A null purchase list throws here before it reaches the activity.
        Intrinsics.checkNotNullParameter(list, "purchaseList");
        this.directStoreActivity.onPurchasesUpdated((List<? extends Purchase>) list);
    }

    @Override
    public void onSkuDetailsLoaded(List<SkuInfo> list, List<SkuInfo> list2) {
        // The first list holds all loaded details and the second the ones being shown; both must
        // be non-null before they are passed on in the same order.
        Intrinsics.checkNotNullParameter(list, "fullSkuDetails");
        Intrinsics.checkNotNullParameter(list2, "showingSkuDetails");
        this.directStoreActivity.onSkuDetailsLoaded((List<SkuInfo>) list, (List<SkuInfo>) list2);
    }
}
