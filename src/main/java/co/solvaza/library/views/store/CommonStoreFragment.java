/*
 * Store fragment that lists the configured in-app products and adds a subscription terms section.
 * setupView builds a BillingViewModel from the subclass's billing manager, attaches a
 * StoreItemAdapter and observes two live data streams. SKU details are matched against the store
 * configuration and the IAP items for the product type, then submitted to the adapter. Purchase
 * updates set the adapter's purchased flag. Subclasses must override getBillingManager, because
 * its default null fails the check in setupView. Product type, config id and both layouts can also
 * be overridden.
 */
package co.solvaza.library.views.store;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.R;
import co.solvaza.library.databinding.StoreFragmentBinding;
import co.solvaza.library.objects.IAPItem;
import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.objects.StoreConfigItem;
import co.solvaza.library.views.base.CommonBaseFragment;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BillingClientManager;
import unnamed.BillingViewModel;
import unnamed.BillingViewModelFactory;
import unnamed.BaseListAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProductDetailsWrapper;
import unnamed.PolicyUrls;
import unnamed.ProductIdConstants;
import unnamed.StoreItemAdapter;
import unnamed.StringUtilsKt;

public class CommonStoreFragment extends CommonBaseFragment<StoreFragmentBinding> {
    /**
     * Assigned in setupView; reading it through getViewModel before then throws.
     */
    public BillingViewModel viewModel;

    public CommonStoreFragment() {
        super(StoreFragmentBinding.class);
    }

    /**
     * Inflates the given layout directly into the terms container and wires the privacy and terms
     * links. The layout must contain privacyPolicyTextView, termAndConditionsTextView and
     * termTextView; otherwise findViewById returns null and the calls that follow throw.
     */
    private void addTermsView(int layoutId) {
        final StoreFragmentBinding binding = getBinding();
        if (binding != null) {
            View subscriptionTermView = LayoutInflater.from(getContext()).inflate(
                    layoutId,
                    binding.subscriptionTermsView, true);
            RippleView privacyView = subscriptionTermView.findViewById(R.id.privacyPolicyTextView);
            RippleView termsView = subscriptionTermView.findViewById(R.id.termAndConditionsTextView);
            AppCompatTextView termTextView = subscriptionTermView.findViewById(R.id.termTextView);
            // The terms string resource is treated as HTML, so its markup is rendered as styled
            // text.
            termTextView.setText(
                    AppUtils.fromHtml(
                            getString(R.string.subscription_term)
                    )
            );
            // Each link opens only after its ripple completes. requireContext is called at that
            // moment, so a fragment that is no longer attached throws then.
            privacyView.setOnRippleCompleteListener(
                    (rippleView) -> AppUtils.openUrl(
                            requireContext(),
                            PolicyUrls.getPrivacyUrl(),
                            "Open Privacy Policy"
                    )
            );
            termsView.setOnRippleCompleteListener(
                    (rippleView) -> AppUtils.openUrl(
                            requireContext(),
                            PolicyUrls.getTermsUrl(),
                            "Open Term And Conditions"
                    )
            );
        }
    }

    /**
     * Builds the adapter list in two passes, so the order follows the store configuration and not
     * the billing response. For example, a config of [a, c, b] with SKUs for b and a gives [a, b],
     * and c is dropped.
     */
    private static final void bindSkuList(
            CommonStoreFragment this$0,
            StoreItemAdapter adapter,
            List skuList
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        AppUtils.log("Sku list " + skuList.size());
        StoreConfigItem storeConfigItem = StoreConfigItem.Companion.getConfig(this$0.getStoreConfigId());
        List<IAPItem> iapList = IAPItem.Companion.getItemList(this$0.getProductType());
        // A missing config, or one with no items, leaves the list empty, and the adapter then
        // receives an empty list.
        List displayItems = storeConfigItem != null ? storeConfigItem.getItems() : null;
        if (displayItems == null) {
            displayItems = CollectionsKt.emptyList();
        }
        Iterable displayItemIds = displayItems;
        // For each configured id, take the first SKU with the same product id. If none matches,
        // the id is skipped.
        Collection matchedSkus = new ArrayList(CollectionsKt.collectionSizeOrDefault(displayItemIds, 10));
        // This is a nested linear search, costing config size times SKU count per emission.
        for (Object displayItem : displayItemIds) {
            String storeItemId = (String) displayItem;
            Intrinsics.checkNotNullExpressionValue(skuList, "it");
            Iterator iterator = skuList.iterator();
            Object object;
            while (true) {
                if (iterator.hasNext()) {
                    object = iterator.next();
                    ProductDetailsWrapper skuItem = (ProductDetailsWrapper) object;
                    if (Intrinsics.areEqual(skuItem.getSkuDetails().getProductId(), storeItemId)) {
                        break;
                    }
                } else {
                    object = null;
                    break;
                }
            }
            // A null object means no SKU matched this id.
            if (object != null) {
                matchedSkus.add(
                        object
                );
            }
        }
        // Second pass: each matched SKU is paired with the first IAPItem whose item equals its
        // product id.
        Iterable foundSkus = CollectionsKt.toList(matchedSkus);
        Collection skuInfoList = new ArrayList(CollectionsKt.collectionSizeOrDefault(foundSkus, 10));
        for (Object foundSku : foundSkus) {
            IAPItem iapItem;
            ProductDetailsWrapper skuItem = (ProductDetailsWrapper) foundSku;
            Iterator iterator2 = iapList.iterator();
            while (true) {
                if (iterator2.hasNext()) {
                    Object object2 = iterator2.next();
                    iapItem = (IAPItem) object2;
                    if (Intrinsics.areEqual(iapItem.getItem(), skuItem.getSkuDetails().getProductId())) {
                        break;
                    }
                } else {
                    iapItem = null;
                    break;
                }
            }
            // Every matched SKU needs an IAPItem for the current product type. If none exists,
            // this check throws instead of skipping the SKU.
            Intrinsics.checkNotNull(iapItem);
            skuInfoList.add(new SkuInfo(skuItem, iapItem));
        }

        // Each emission replaces the adapter's whole list.
        adapter.submitList((List) skuInfoList);
    }

    /**
     * Looks for the first purchase that has any product id accepted by containsText against the
     * subscription id. The flag is true if one is found and false otherwise, including for an
     * empty list. Purchases are checked in order, and the search stops at the first hit.
     */
    private static final void updatePurchaseState(StoreItemAdapter adapter, List list) {
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Object subscribedPurchase = null;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            Purchase purchase = (Purchase) next;
            Iterable products = purchase.getProducts();
            Intrinsics.checkNotNullExpressionValue(products, "it.products");
            Iterator productIterator = products.iterator();
            Object object;
            while (true) {
                if (productIterator.hasNext()) {
                    object = productIterator.next();
                    String productId = (String) object;
                    Intrinsics.checkNotNullExpressionValue(productId, "it");
                    if (StringUtilsKt.containsText(productId, ProductIdConstants.getSubscriptionId(), false, 2, null)) {
                        break;
                    }
                } else {
                    object = null;
                    break;
                }
            }
            if (object != null) {
                subscribedPurchase = next;
                break;
            }
        }
        adapter.setPurchased(subscribedPurchase != null);
        // The whole list is redrawn so that every row can reflect the new purchased flag.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void setupView(Bundle bundle) {
        final StoreFragmentBinding binding = getBinding();
        if (binding != null) {
            Application application = requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");

            BillingClientManager billingManager = getBillingManager();
            // Throws when getBillingManager returns null, which is the default, so subclasses must
            // supply one.
            Intrinsics.checkNotNull(billingManager);
            ViewModelProvider.Factory factory = new BillingViewModelFactory(application, billingManager);
            // The provider is scoped to this fragment. An existing BillingViewModel is reused, and
            // the factory is used only when none exists yet.
            setViewModel((BillingViewModel) new ViewModelProvider(this, factory).get(BillingViewModel.class));
            binding.listView.setNestedScrollingEnabled(false);

            // The adapter starts empty and is filled by the first SKU-details emission.
            ArrayList<SkuInfo> skuList = new ArrayList<SkuInfo>();

            int itemLayout = getItemLayout();

            StoreItemAdapter adapter = new StoreItemAdapter(skuList, itemLayout);

            RecyclerView listView = binding.listView;
            Intrinsics.checkNotNullExpressionValue(listView, "listView");
            adapter.attachTo(listView);

            // The click handler keeps the adapter and this fragment so that it can read the
            // purchased flag and the view model later.
            adapter.setOnItemClickListener(
                    new SkuClickHandler(adapter,
                            this));

            // Both observers use the fragment as lifecycle owner, so LiveData delivers the latest
            // value again whenever the fragment becomes active.
            getViewModel()
                    .getSkuDetailsLiveData()
                    .observe(this, skulist -> bindSkuList(this, adapter, skulist));

            getViewModel()
                    .getPurchasesLiveData()
                    .observe(this, list -> updatePurchaseState(adapter, list));
            // Terms are added last, using the overridable layout.
            addTermsView(getTermsLayout());
        }
    }

    public int getItemLayout() {
        return R.layout.item_purchase_store;
    }

    public int getTermsLayout() {
        return R.layout.subcription_terms_view;
    }

    public final BillingViewModel getViewModel() {
        BillingViewModel billingViewModel = this.viewModel;
        if (billingViewModel != null) {
            return billingViewModel;
        }
        // Throws when setupView has not run yet; the return null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void setViewModel(BillingViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    /**
     * The default null fails setupView's check, so subclasses are expected to override this.
     */
    public BillingClientManager getBillingManager() {
        return null;
    }

    /**
     * Default empty product type used for the IAPItem lookup in bindSkuList.
     */
    public String getProductType() {
        return "";
    }

    /**
     * Default empty config id used for the StoreConfigItem lookup in bindSkuList.
     */
    public String getStoreConfigId() {
        return "";
    }
}
