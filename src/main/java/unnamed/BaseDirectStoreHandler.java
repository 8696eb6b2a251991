package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.objects.IAPItem;
import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.objects.StoreConfigItem;
import co.solvaza.library.views.directStore.CommonDirectStoreActivity;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Runs a store screen's product list: shows the products billing holds, in the order of the
 * remote store config (store_configs) and with their remote item configs (iap_item_configs),
 * buys the one tapped, and reports the products and every purchase update back to the screen.
 */
public abstract class BaseDirectStoreHandler {
    private final CommonDirectStoreActivity<?> activity;
    private final BillingClientManager billingManager;
    private final BaseSkuAdapter<?> skuAdapter;
    private final RecyclerView recyclerView;
    private final String condition;
    private final Map<String, String> extraInfo;

    /**
     * The flags, the source and the screen names describe the calling screen; the list itself uses
     * the activity, billing, the adapter and its view, and the condition and extras for the events.
     */
    protected BaseDirectStoreHandler(CommonDirectStoreActivity<?> activity, BillingClientManager billingManager,
            BaseSkuAdapter<?> skuAdapter, boolean autoScrollEnabled, String source, RecyclerView recyclerView,
            String screenClass, String screenName, boolean autoShow, String condition, Map<String, String> extraInfo) {
        this.activity = activity;
        this.billingManager = billingManager;
        this.skuAdapter = skuAdapter;
        this.recyclerView = recyclerView;
        this.condition = condition;
        this.extraInfo = extraInfo;
    }

    public abstract void onPurchasesUpdated(List<? extends Purchase> purchaseList);

    public abstract void onSkuDetailsLoaded(List<SkuInfo> fullSkuDetails, List<SkuInfo> showingSkuDetails);

    public final void start() {
        if (recyclerView != null) {
            // A layout manager already set, for example from the layout XML, is kept. A vertical
            // one is added only when there is none.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            }
            recyclerView.setAdapter(skuAdapter);
        }
        // A tap on a row buys that product at once. The listener returns Unit to fit the Kotlin
        // function type.
        skuAdapter.setOnItemClickListener((position, item) -> {
            buy(item);
            return Unit.INSTANCE;
        });
        // The impression event and both observers are added on every call, so calling start twice
        // sends two impressions and doubles every update.
        EventTracker.track(new DsImpEvent(condition, extraInfo));
        // The activity's lifecycle scopes both observers. Updates arrive only while it is started,
        // and the observers are removed when it is destroyed.
        billingManager.getProductDetails().observe(activity, this::showProducts);
        // A null purchase list becomes an empty one, so onPurchasesUpdated never receives null.
        billingManager.getPurchases().observe(activity, purchases ->
                onPurchasesUpdated(purchases != null ? purchases : Collections.<Purchase>emptyList()));
    }

    private void showProducts(List<ProductDetailsWrapper> products) {
        // Null means the products have not loaded, and the list is left as it is.
        if (products == null) {
            return;
        }
        // The item configs are parsed again on each product update, so a changed remote config
        // takes effect at the next update.
        List<IAPItem> configs = IAPItem.Companion.parseItems(RemoteConfig.INSTANCE.getIapItemConfigs().getSecond().toString());
        List<SkuInfo> full = new ArrayList<>();
        for (ProductDetailsWrapper product : products) {
            IAPItem config = null;
            // The first config whose item equals the product id wins. A product with no config is
            // still shown, with a null config.
            for (IAPItem item : configs) {
                if (item.getItem().equals(product.getSkuDetails().getProductId())) {
                    config = item;
                    break;
                }
            }
            full.add(new SkuInfo(product, config));
        }
        // The store config names the products to show and their order; without one all are shown.
        StoreConfigItem storeConfig = StoreConfigItem.Companion.parseConfig(RemoteConfig.INSTANCE.getStoreConfigs().getSecond().toString());
        List<SkuInfo> showing = new ArrayList<>();
        if (storeConfig == null) {
            showing.addAll(full);
        } else {
            // Config order wins, and ids with no loaded product are skipped. For example, a config
            // of [b, a, x] with loaded [a, b, c] shows [b, a]. An id listed twice shows its
            // product twice.
            for (String id : storeConfig.getItems()) {
                for (SkuInfo info : full) {
                    if (info.getSku().getSkuDetails().getProductId().equals(id)) {
                        showing.add(info);
                        break;
                    }
                }
            }
        }
        // The adapter gets only the products to show, and its selection goes back to the first.
        skuAdapter.updateItems(showing);
        onSkuDetailsLoaded(full, showing);
    }

    private void buy(SkuInfo item) {
        String productId = item.getSku().getSkuDetails().getProductId();
        // The click event is sent before the billing flow, so it is recorded even if the flow
        // never opens.
        EventTracker.track(new DsItemClickEvent(productId, condition, extraInfo));
        billingManager.launchBillingFlow(activity, item.getSku(), (String) null);
    }
}
