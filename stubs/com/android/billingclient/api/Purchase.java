// Stand-in for Google Play Billing (not served): a purchase the store holds for the user.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Every purchase here reports PURCHASED and acknowledged, unlike Play Billing, where a purchase
 * can be pending or not yet acknowledged.
 */
public final class Purchase {
    private final String productId;
    private final boolean autoRenewing;
    private final long purchaseTime;
    private final String orderId;

    Purchase(String productId, boolean autoRenewing, long purchaseTime, String orderId) {
        this.productId = productId;
        this.autoRenewing = autoRenewing;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public boolean isAcknowledged() {
        return true;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return "token." + orderId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getSignature() {
        return "";
    }

    public String getOriginalJson() {
        return "{\"orderId\":\"" + orderId + "\",\"productId\":\"" + productId + "\",\"purchaseTime\":" + purchaseTime + "}";
    }

    @Override
    public String toString() {
        return "Purchase" + getOriginalJson();
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
