/*
 * Holds the billing client's product and purchase LiveData for the UI and starts purchase flows
 * through it. The two LiveData fields are taken once from the client at construction, so observers
 * of this model and of the client share the same objects. purchase() reads the current purchases
 * to choose the product being replaced, if any. It then asks the client to launch the flow with
 * the new product and that optional old product id.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model exposing the billing data of [BillingClientManager] and launching purchase flows.
 */

public final class BillingViewModel extends AndroidViewModel {

    private final BillingClientManager billingClientManager;
    private MutableLiveData<List<ProductDetailsWrapper>> skuDetailsLiveData;
    private MutableLiveData<List<Purchase>> purchasesLiveData;

    public BillingViewModel(Application app, BillingClientManager billingClientManager) {
        super(app);
        this.billingClientManager = billingClientManager;
        skuDetailsLiveData = billingClientManager.getProductDetails();
        purchasesLiveData = billingClientManager.getPurchases();
    }

    /**
     * Receives a reference to the calling [Activity] as well as a reference to the desired
     * product and makes the billing flow call
     */
    public final void purchase(Activity activity, ProductDetailsWrapper skuDetails) {
        String oldSku;
        // Only subscription products, whose Play product type string is "subs", look for an
        // existing purchase to replace. In-app products always go out with no old id.
        if (Intrinsics.areEqual(skuDetails.getSkuDetails().getProductType(), "subs")) {
            List<String> skus = null;
            // This is the LiveData's current value, which is null until the client first posts
            // purchases, and in that case skus stays null.
            List<Purchase> purchases = (List) billingClientManager.getPurchases().getValue();
            if (purchases != null) {
                // first purchase whose h() flag is set
                Purchase result = null;
                for (Purchase purchase : purchases) {
                    if (purchase.isAutoRenewing()) {
                        result = purchase;
                        break;
                    }
                }

                if (result != null) {
                    skus = result.getProducts();
                }
            }

            boolean noSkus;
            if (skus != null && !skus.isEmpty()) {
                noSkus = false;
            } else {
                noSkus = true;
            }

            if (!noSkus) {
                // The last product id of the auto-renewing purchase becomes the old id. For
                // products ["a", "b"] the last index is 1, so oldSku is "b".
                oldSku = skus.get(CollectionsKt.getLastIndex(skus));
            } else {
                oldSku = null;
            }
        } else {
            oldSku = null;
        }

        String skuStripped = skuDetails.getSkuDetails().getProductId();
        Intrinsics.checkNotNullExpressionValue(skuStripped, "skuDetails.skuDetails.productId");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        // Both ids are upper-cased with Locale.ROOT so the containment test ignores case in the
        // same way on every device locale.
        skuStripped = skuStripped.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(skuStripped, "this as java.lang.String).toUpperCase(locale)");
        String parameter = ProductIdConstants.getProductId();
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        parameter = parameter.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(parameter, "this as java.lang.String).toUpperCase(locale)");
        // The old product is left out when the product id contains the configured id
        if (!StringUtilsKt.containsText(skuStripped, parameter, false, 2, null) || oldSku == null) {
            billingClientManager.launchBillingFlow(activity, skuDetails, oldSku);
        } else {
            billingClientManager.launchBillingFlow(activity, skuDetails, (String) null);
        }
    }

    public final MutableLiveData<List<Purchase>> getPurchasesLiveData() {
        return purchasesLiveData;
    }

    public final MutableLiveData<List<ProductDetailsWrapper>> getSkuDetailsLiveData() {
        return skuDetailsLiveData;
    }
}
