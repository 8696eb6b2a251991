/*
 * Base for purchase screens whose subclasses supply the adapter, list view, price text and action
 * button, which this class then fills. onCreate shows the benefit list from remote config. When
 * SKU details load, the price text is built from the shown subscriptions plus the first one-time
 * product, and the action button is set to close the screen. A purchase update with at least one
 * purchase also closes it.
 */
package ai.fenribex.firetvremoteandroid.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.views.directStore.CommonDirectStoreActivity;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AdsConfig;
import unnamed.BaseRecyclerAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.RemoteConfig;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public abstract class BaseDirectStore<T extends ViewBinding> extends CommonDirectStoreActivity<T> {
    public static final BaseDirectStore.Companion companion = new BaseDirectStore.Companion(null);

    public enum StoreMode {
        IN_APP,
        ON_BOARDING
    }

    public BaseDirectStore(Class<T> clazz) {
        super(clazz);
    }

    public abstract BaseRecyclerAdapter<?> createAdapter();

    public abstract AppCompatTextView getActionButton();

    public abstract RecyclerView getRecyclerView();

    public abstract AppCompatTextView getPriceView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null adapter skips both the list setup and the benefit items.
        BaseRecyclerAdapter baseListAdapter = createAdapter();
        if (baseListAdapter != null) {
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView != null) {
                // Without a layout manager, the adapter attaches itself to the list; with one
                // already set, it is only assigned as the adapter.
                if (recyclerView.getLayoutManager() == null) {
                    baseListAdapter.attachToRecyclerView(recyclerView);
                } else {
                    recyclerView.setAdapter(baseListAdapter);
                }
            }
            // Benefit items are set even when the list view is null.
            baseListAdapter.setItems(RemoteConfig.INSTANCE.parseDirectStoreBenefits());
        }
    }

    @Override
    protected boolean isVerticalTransition() {
        return true;
    }

    @Override
    public boolean isAutoScrollEnabled() {
        Boolean TESTING_PURCHASE = AdsConfig.TESTING_PURCHASE;
        Intrinsics.checkNotNullExpressionValue(TESTING_PURCHASE, "TESTING_PURCHASE");
        return TESTING_PURCHASE.booleanValue();
    }

    @Override
    public void onPurchasesUpdated(List<? extends Purchase> purchaseList) {
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        // An empty list leaves the screen open; one or more purchases finish it.
        if (!purchaseList.isEmpty()) {
            finish();
        }
    }

    @Override
    public void onSkuDetailsLoaded(List<SkuInfo> fullSkuDetail, List<SkuInfo> showingSkuDetail) {
        Intrinsics.checkNotNullParameter(fullSkuDetail, "fullSkuDetail");
        Intrinsics.checkNotNullParameter(showingSkuDetail, "showingSkuDetail");
        List<SkuInfo> skuInfoList = new ArrayList<>();
        Iterator<SkuInfo> it = showingSkuDetail.iterator();
        while (it.hasNext()) {
            SkuInfo next = it.next();
            // The product type strings subs and inapp are the Play Billing names for subscriptions
            // and one-time products.
            if (Intrinsics.areEqual(next.getSku().getSkuDetails().getProductType(), "subs")) {
                skuInfoList.add(next);
            }
        }
        // first one-time product, or null when there is none
        Iterator<SkuInfo> it2 = showingSkuDetail.iterator();
        SkuInfo next2 = null;
        while (true) {
            if (!it2.hasNext()) {
                next2 = null;
                break;
            }
            next2 = it2.next();
            if (Intrinsics.areEqual(next2.getSku().getSkuDetails().getProductType(), "inapp")) {
                break;
            }
        }
        SkuInfo normalSku = next2;
        // A null price view or action button is skipped, so a subclass may return null for either.
        TextView priceView = getPriceView();
        if (priceView != null) {
            priceView.setText(RemoteConfig.INSTANCE.formatSubscriptionTerms(skuInfoList, normalSku));
        }
        AppCompatTextView actionButton = getActionButton();
        if (actionButton != null) {
            final class FinishAction extends Lambda implements Function0 {
                FinishAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    BaseDirectStore.this.finish();
                    return Unit.INSTANCE;
                }
            }
            // A debounced click on the action button finishes this activity.
            ViewExtensionsKt.setDebouncedClickListener(actionButton, false, new FinishAction());
        }
    }

    /**
     * Has no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
