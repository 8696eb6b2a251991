/*
 * Holds one BillingClient connection and two caches, the product details by id and the user's
 * purchases, and merges them in publish into the LiveData that screens observe. connect starts the
 * connection, and when setup succeeds it calls reload, which queries purchases and products. Each
 * answer, and each purchase flow's result in onPurchasesUpdated, ends in publish. The product ids
 * come from setItems, which should run before setup finishes, or the first product query sends no
 * ids and a later setItems or reload must repeat it. A null billingClient marks the stopped state
 * that connect and reload start from.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's one billing source: connects to Play Billing, loads the products that remote config
 * names (store and IAP lists), reads the user's purchases and runs purchase flows. The premium
 * state is true while the user owns any purchased product; every screen reads it from
 * getPremiumLiveData() / isPurchased().
 */
public final class BillingClientManager implements PurchasesUpdatedListener {
    private final Application application;
    /**
     * Starts at STOP, becomes LOADING on connect, LOAD_SUCCESS after a product query, LOAD_FAILED
     * on a setup or product error, and STOP again on disconnect or a lost connection.
     */
    private final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.STOP);
    private final MutableLiveData<List<ProductDetailsWrapper>> skuDetailsLiveData = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<Purchase>> purchasesLiveData = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> premiumLiveData = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Insertion-ordered, so the published wrappers follow the order the store returned the
     * products in; keyed by id, so a product returned twice keeps one entry.
     */
    private final Map<String, ProductDetails> productDetails = new LinkedHashMap<>();
    /**
     * Replaced whole by queryPurchases and appended to by onPurchasesUpdated; publish reads it.
     */
    private final List<Purchase> purchases = new ArrayList<>();
    private List<String> items = new ArrayList<>();
    /**
     * Null when stopped, failed or disconnected; set but not yet ready while setup runs.
     */
    private BillingClient billingClient;
    /**
     * Kept only so reload can pass it back to connect.
     */
    private String userId;

    public BillingClientManager(Application application) {
        this.application = application;
    }

    public LiveData<LoadState> getLoadState() {
        return loadState;
    }

    public MutableLiveData<Boolean> getPremiumLiveData() {
        return premiumLiveData;
    }

    public boolean isPurchased() {
        // A null value reads as not premium.
        return Boolean.TRUE.equals(premiumLiveData.getValue());
    }

    public MutableLiveData<List<ProductDetailsWrapper>> getProductDetails() {
        return skuDetailsLiveData;
    }

    public MutableLiveData<List<Purchase>> getPurchases() {
        return purchasesLiveData;
    }

    /** The product ids to load; reloads them when already connected. */
    public void setItems(List<String> productIds) {
        items = new ArrayList<>(productIds);
        // When the client is not ready, the new ids are used by the query that reload runs after
        // setup.
        if (billingClient != null && billingClient.isReady()) queryProducts();
    }

    public void connect(String userId) {
        this.userId = userId;
        // A second call while setup runs only updates userId.
        if (billingClient != null) return; // connected or connecting
        loadState.setValue(LoadState.LOADING);
        billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    reload();
                } else {
                    AppUtils.logError("billing setup: " + result.getDebugMessage(), "Billing");
                    // Clearing the client lets a later connect or reload start over.
                    billingClient = null;
                    loadState.setValue(LoadState.LOAD_FAILED);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                billingClient = null;
                loadState.setValue(LoadState.STOP);
            }
        });
    }

    public void disconnect() {
        if (billingClient != null) billingClient.endConnection();
        billingClient = null;
        loadState.setValue(LoadState.STOP);
    }

    /** Loads the products and the purchases again; connects first when stopped. */
    public void reload() {
        // While setup runs, connect returns at once, so this does nothing then; setup's own
        // success calls reload.
        if (billingClient == null || !billingClient.isReady()) {
            connect(userId);
            return;
        }
        queryPurchases();
        queryProducts();
    }

    private void queryProducts() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // Each id is asked for as both a subscription and a one-time product, so ids need no type:
        // three ids make six entries.
        for (String type : new String[]{BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP}) {
            for (String id : items) {
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
            }
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), (result, list) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                AppUtils.logError("product details: " + result.getDebugMessage(), "Billing");
                loadState.setValue(LoadState.LOAD_FAILED);
                return;
            }
            // Cleared first so products no longer returned, or no longer in items, drop out.
            productDetails.clear();
            for (ProductDetails details : list) productDetails.put(details.getProductId(), details);
            publish();
            loadState.setValue(LoadState.LOAD_SUCCESS);
        });
    }

    private void queryPurchases() {
        // The two type queries answer separately; this list and the counter in answers collect
        // both, and only the second answer, whichever type it is, replaces purchases and
        // publishes.
        List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());
        int[] answers = {0};
        for (String type : new String[]{BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP}) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), (result, list) -> {
                // A failed type adds nothing but still counts, so one failed query leaves only the
                // other type's purchases.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) owned.addAll(list);
                if (++answers[0] == 2) {
                    purchases.clear();
                    purchases.addAll(owned);
                    publish();
                }
            });
        }
    }

    /** The end of a purchase flow: only purchases the store reports as PURCHASED count. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> updated) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && updated != null) {
            for (Purchase purchase : updated) {
                // Pending purchases are skipped; the next queryPurchases replaces the list with
                // what the store reports.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) purchases.add(purchase);
            }
            publish();
        } else {
            // A cancelled or failed flow leaves every state as it was.
            AppUtils.log("purchase not completed: " + result.getDebugMessage(), "Billing");
        }
    }

    private void publish() {
        List<ProductDetailsWrapper> wrappers = new ArrayList<>();
        for (ProductDetails details : productDetails.values()) {
            List<Purchase> ofProduct = new ArrayList<>();
            for (Purchase purchase : purchases) {
                // A purchase naming several products goes into each one's wrapper; a product
                // without purchases gets null, not an empty list.
                if (purchase.getProducts().contains(details.getProductId())) ofProduct.add(purchase);
            }
            wrappers.add(new ProductDetailsWrapper(details, ofProduct.isEmpty() ? null : ofProduct));
        }
        skuDetailsLiveData.setValue(wrappers);
        // A copy, so observers never see the later adds of onPurchasesUpdated.
        purchasesLiveData.setValue(new ArrayList<>(purchases));
        boolean premium = false;
        for (Purchase purchase : purchases) {
            premium |= purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
        }
        // Set only on a change, so premium observers fire on a switch, not on every publish.
        if (!Boolean.valueOf(premium).equals(premiumLiveData.getValue())) premiumLiveData.setValue(premium);
    }

    /**
     * Starts the purchase flow of a product (a subscription with its first offer). oldSku, the
     * subscription being replaced, is kept in the log only: the store replaces nothing.
     */
    public void launchBillingFlow(Activity activity, ProductDetailsWrapper sku, String oldSku) {
        if (billingClient == null || !billingClient.isReady()) {
            AppUtils.logError("billing not connected", "Billing");
            return;
        }
        ProductDetails details = sku.getSkuDetails();
        BillingFlowParams.ProductDetailsParams.Builder product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        // For example, a subscription with offers uses the first one's token; a one-time product
        // has no offers and gets no token.
        if (offers != null && !offers.isEmpty()) product.setOfferToken(offers.get(0).getOfferToken());
        AppUtils.log("purchase " + details.getProductId() + (oldSku != null ? " replacing " + oldSku : ""), "Billing");
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(product.build())).build());
    }

    /** The Play Store page where the user manages this subscription. */
    public Intent getPurchaseIntent(String productId) {
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + productId + "&package=" + application.getPackageName());
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
