/*
 * Pairs one Play ProductDetails with the purchases found for it and derives a purchase state from
 * them. The purchase list can be replaced after construction. Equality, hashing and the text form
 * all cover both the details and that list.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Product details enhanced with the related [Purchase] list
 */

public final class ProductDetailsWrapper {
    @NotNull
    private final ProductDetails skuDetails;
    @Nullable
    private List<Purchase> purchases;

    /**
     * Only the first purchase counts, and a null or empty list gives null. With a purchase
     * present, an "inapp" product is Purchased, and any other product is Subscribed if that
     * purchase auto-renews and Cancelled otherwise.
     */
    @Nullable
    public final PurchaseState getPurchaseState() {
        List<Purchase> purchases = this.purchases;
        PurchaseState state;
        if (purchases != null) {
            Purchase purchase = (Purchase) CollectionsKt.getOrNull(purchases, 0);
            state = purchase != null ? (Intrinsics.areEqual(this.skuDetails.getProductType(), "inapp") ? PurchaseState.Purchased : (purchase.isAutoRenewing() ? PurchaseState.Subscribed : PurchaseState.Cancelled)) : null;
        } else {
            state = null;
        }

        return state;
    }

    @Nullable
    public final List<Purchase> getPurchases() {
        return this.purchases;
    }

    public ProductDetailsWrapper(@NotNull ProductDetails skuDetails, @Nullable List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        this.skuDetails = skuDetails;
        this.purchases = purchases;
    }

    @NotNull
    /** The features listed for the product: Play's product details list none, so there are none. */
    public final List<String> getFeatures() {
        return Collections.emptyList();
    }

    public final ProductDetails getSkuDetails() {
        return this.skuDetails;
    }

    /**
     * hashCode and equals read this list, so replacing it changes the wrapper's hash. A wrapper
     * held in a hash-based collection would then no longer be found under its old hash.
     */
    public final void setPurchases(@Nullable List<Purchase> list) {
        this.purchases = list;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailsWrapper)) {
            return false;
        }
        ProductDetailsWrapper wrapper = (ProductDetailsWrapper) other;
        if (!Intrinsics.areEqual(this.skuDetails, wrapper.skuDetails)) {
            return false;
        }
        return Intrinsics.areEqual(this.purchases, wrapper.purchases);
    }

    @Override
    public int hashCode() {
        // Combines as 31 times the details hash plus the list hash, using 0 for a null list. With
        // hashes 2 and 7 the result is 69.
        int detailsHash = this.skuDetails.hashCode();
        int purchasesHash = 0;
        int result = detailsHash * 31;
        List<Purchase> purchases = this.purchases;
        if (purchases != null) {
            purchasesHash = purchases.hashCode();
        }

        return result + purchasesHash;
    }

    @NotNull
    @Override
    public String toString() {
        return "AugmentedSkuDetails(skuDetails=" + this.skuDetails + ", purchases=" + this.purchases + ")";
    }
}
