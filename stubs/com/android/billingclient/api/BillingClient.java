// Stand-in for Google Play Billing (not served): a store that connects, lists the products it holds
// with its own prices, and answers UNPAID: no purchases, and every purchase flow ends as not bought.
// Only a test's own call (markPurchasedForTest) may record a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BillingClient {
    /** Purchases recorded by tests, by product id. */
    private static final Map<String, Purchase> TEST_PURCHASES = Collections.synchronizedMap(new LinkedHashMap<>());

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored in this stub; the library's builder keeps it to reach the Play Store
     * billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the store records that the user bought this product (it must be one it sells). */
    public static void markPurchasedForTest(String productId) {
        ProductDetails details = catalogue(productId, ProductType.SUBS);
        if (details == null) details = catalogue(productId, ProductType.INAPP);
        if (details == null) throw new IllegalArgumentException("not sold: " + productId);
        boolean subscription = ProductType.SUBS.equals(details.getProductType());
        TEST_PURCHASES.put(productId, new Purchase(productId, subscription, System.currentTimeMillis(), "GPA.test-" + productId));
    }

    /** For tests only: forget the purchases recorded by markPurchasedForTest. */
    public static void clearPurchasesForTest() {
        TEST_PURCHASES.clear();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * In this stub the connection always succeeds, on the next main-looper turn. The library
     * instead binds to the Play Store service and can report a failure code or a disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            ProductDetails details = catalogue(product.productId, product.productType);
            if (details != null) found.add(details);
        }
        main.post(() -> responseListener.onProductDetailsResponse(
                ready ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"),
                ready ? found : new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (TEST_PURCHASES) {
            for (Purchase purchase : TEST_PURCHASES.values()) {
                boolean subscription = purchase.isAutoRenewing();
                // This stub uses isAutoRenewing as the product type: markPurchasedForTest sets it
                // for subscriptions only. A SUBS query therefore returns the recorded
                // subscriptions, and any other type returns the one-time purchases.
                if (subscription == ProductType.SUBS.equals(params.productType)) owned.add(purchase);
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(
                ready ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"),
                ready ? owned : new ArrayList<>()));
    }

    /** The flow opens, and ends as not bought: the user is told the purchase was cancelled. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "purchase not completed"), null));
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    /**
     * The products this store sells, by id: "lifetime" ones are one-time products, the others are
     * subscriptions whose period comes from the id (week, month, year); a "trial" id starts with 3
     * free days. Null when the store has no such product of that type.
     */
    static ProductDetails catalogue(String productId, String productType) {
        if (productId == null) return null;
        String id = productId.toLowerCase(Locale.ROOT);
        if (id.contains("lifetime")) {
            if (!ProductType.INAPP.equals(productType)) return null;
            return new ProductDetails(productId, ProductType.INAPP, "Lifetime",
                    new ProductDetails.OneTimePurchaseOfferDetails(49_990_000L, "USD"), null);
        }
        if (!ProductType.SUBS.equals(productType)) return null;
        String period;
        long micros;
        String name;
        if (id.contains("week")) {
            period = "P1W"; micros = 2_990_000L; name = "Weekly";
        } else if (id.contains("month")) {
            period = "P1M"; micros = 7_990_000L; name = "Monthly";
        } else if (id.contains("year")) {
            period = "P1Y"; micros = 29_990_000L; name = "Yearly";
        } else {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = new ArrayList<>();
        if (id.contains("trial")) phases.add(new ProductDetails.PricingPhase(0L, "USD", "P3D", 1));
        phases.add(new ProductDetails.PricingPhase(micros, "USD", period, 0));
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                "offer." + productId, new ProductDetails.PricingPhases(phases));
        return new ProductDetails(productId, ProductType.SUBS, name, null, Collections.singletonList(offer));
    }

    static String formatPrice(long micros, String currency) {
        String amount = String.format(Locale.US, "%.2f", micros / 1_000_000.0);
        return "USD".equals(currency) ? "$" + amount : amount + " " + currency;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This does nothing in this stub; in the library it turns on support for pending
         * purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }
}
