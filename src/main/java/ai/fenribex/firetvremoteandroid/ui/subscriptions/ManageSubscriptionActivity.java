/*
 * Shows the user's subscription products in a list, with a terms text built from the same product
 * data, by joining item definitions from RemoteConfig with the product details and purchases held
 * by BillingClientManager. setupView runs loadSubscriptions first, because it fills iapItems, and
 * updateTermPolicyText later reads iapItems to attach config items to products. Both methods read
 * the billing LiveData values once, when called. Button handlers open the store's subscription
 * page or policy and help pages. A premium LiveData observer switches ads on or off and copies the
 * flag into AppManager.
 */
package ai.fenribex.firetvremoteandroid.ui.subscriptions;

import ai.fenribex.firetvremoteandroid.databinding.ActivityManageSubcriptionBinding;
import ai.fenribex.firetvremoteandroid.databinding.LayoutTermPolicyBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.solvaza.library.objects.IAPItem;
import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.objects.StoreConfigItem;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import unnamed.AdsConfig;
import unnamed.AdsManager;
import unnamed.AppManager;
import unnamed.AppUtils;
import unnamed.BillingClientManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonArray;
import unnamed.PolicyUrls;
import unnamed.ProductDetailsWrapper;
import unnamed.RemoteConfig;
import unnamed.SubscriptionAdapter;
import kotlin.Unit;

public final class ManageSubscriptionActivity extends Hilt_ManageSubscriptionActivity {
	public static final Companion Companion = new Companion(null);
	private static final String HELP_URL = "https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid";
	@Inject
	public AdsManager adsManager;
	@Inject
	public BillingClientManager billingClientManager;
	@Inject
	public AppManager appManager;
	/**
	 * Empty until loadSubscriptions replaces it, so any product matched before then gets a null
	 * IAPItem.
	 */
	private List<IAPItem> iapItems = CollectionsKt.emptyList();
	/**
	 * The deduplicated list shown in the adapter; the cancel handler reads its size.
	 */
	private List<SkuInfo> skuInfos = CollectionsKt.emptyList();

	public ManageSubscriptionActivity() {
		super(ActivityManageSubcriptionBinding.class);
	}

	/**
	 * Pairs each non one-time product with its config item, keeps only products that have offers,
	 * drops duplicate offer sets, then fills the list and sets the empty-state views.
	 */
	private final void loadSubscriptions() {
		SubscriptionAdapter adapter = new SubscriptionAdapter();
		// The config value is parsed as JSON and then written back to a string for parseItems.
		JsonArray arrIAPItemConfigs = AppUtils.parseJsonArray(RemoteConfig.INSTANCE.getIapItemConfigs().getSecond().toString());
		this.iapItems = IAPItem.Companion.parseItems(arrIAPItemConfigs.toString());
		// When the billing LiveData has no value yet, skuList stays null and the screen ends up in
		// its empty state.
		List<ProductDetailsWrapper> productDetails = (List) this.getBillingClientManager().getProductDetails().getValue();
		List<SkuInfo> skuList;
		if (productDetails != null) {
			// Only non one-time products are listed here
			List<ProductDetailsWrapper> subscriptionDetails = new ArrayList<>();
			for (ProductDetailsWrapper details : productDetails) {
				// areEqual is null-safe, so a product whose type is null is kept as well.
				if (!Intrinsics.areEqual(details.getSkuDetails().getProductType(), "inapp")) {
					subscriptionDetails.add(details);
				}
			}

			// Only a capacity hint: the collection's size, or 10 for other iterables.
			skuList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subscriptionDetails, 10));
			for (ProductDetailsWrapper details : subscriptionDetails) {
				IAPItem matchedItem = null;
				for (IAPItem iapItem : this.iapItems) {
					// The first config item with the same product ID wins; with no match the
					// SkuInfo gets null.
					if (Intrinsics.areEqual(iapItem.getItem(), details.getSkuDetails().getProductId())) {
						matchedItem = iapItem;
						break;
					}
				}
				skuList.add(new SkuInfo(details, matchedItem));
			}
		} else {
			skuList = null;
		}

		List<SkuInfo> activeSkus = null;
		if (skuList != null) {
			List<SkuInfo> withOffers = new ArrayList<>();
			for (SkuInfo info : skuList) {
				Collection<?> offers = info.getSku().getSkuDetails().getSubscriptionOfferDetails();
				// Products whose offer list is null or empty are left out.
				if (offers != null && !offers.isEmpty()) {
					withOffers.add(info);
				}
			}

			// Keep one entry per distinct set of offers
			HashSet<Object> seenOffers = new HashSet<>();
			List<SkuInfo> distinctSkus = new ArrayList<>();
			for (SkuInfo info : withOffers) {
				// HashSet.add returns false for an offer list equal to one already seen. With A, B
				// and C where B's offers equal A's, A and C stay.
				if (seenOffers.add(info.getSku().getSkuDetails().getSubscriptionOfferDetails())) {
					distinctSkus.add(info);
				}
			}

			activeSkus = distinctSkus;
		}

		// Null only when no product details were available.
		if (activeSkus == null) {
			activeSkus = CollectionsKt.emptyList();
		}

		this.skuInfos = activeSkus;
		this.updateSubscriptionVisibility(activeSkus.isEmpty());
		// The adapter gets a copy made by toList, not the field itself.
		adapter.setItems(CollectionsKt.toList(this.skuInfos));
		((ActivityManageSubcriptionBinding) this.getViewbinding()).listView.setLayoutManager(new LinearLayoutManager(this, 1, false));
		((ActivityManageSubcriptionBinding) this.getViewbinding()).listView.setAdapter(adapter);
	}

	private static final void onCancelSubscriptionClicked(ManageSubscriptionActivity activity, View view) {
		// A product ID is passed only when exactly one product is listed; with zero or several
		// products, null is passed.
		activity.openSubscriptions(activity.skuInfos.size() == 1 ? ((SkuInfo) CollectionsKt.first(activity.skuInfos)).getSku().getSkuDetails().getProductId() : null);
	}

	private static final void onHowToCancelClicked(ManageSubscriptionActivity activity, View view) {
		// R.string.how_to_remove_subscription
		String title = activity.getString(2131952078);
		AppUtils.openUrl(activity, HELP_URL, title);
	}

	private static final void onTermConditionClicked(ManageSubscriptionActivity activity, RippleView view) {
		AppUtils.openUrl(activity, PolicyUrls.getTermsUrl(), "Open Term And Conditions");
	}

	private static final void onPrivacyPolicyClicked(ManageSubscriptionActivity activity, RippleView view) {
		AppUtils.openUrl(activity, PolicyUrls.getPrivacyUrl(), "Open Privacy Policy");
	}

	private static final void onPremiumStateChanged(ManageSubscriptionActivity activity, Boolean isPremium) {
		AdsManager adsManager = activity.getAdsManager();
		// Ads stay on only for a user who is not premium and only when AdsConfig.SHOW_ADS is set.
		boolean adsEnabled = !isPremium ? AdsConfig.SHOW_ADS : false;
		adsManager.setAdsEnabled(adsEnabled);
		if (isPremium) {
			((ActivityManageSubcriptionBinding) activity.getViewbinding()).viewAds.removeAllViews();
		}

		// AppManager's flag follows every emitted value, so the interstitial check in setupView
		// reads the last known state.
		activity.getAppManager().setPremium(isPremium);
	}

	/**
	 * Builds the terms text from subscription and one-time products, ordered by the store config
	 * list and then by purchased products.
	 */
	private final void updateTermPolicyText() {
		StoreConfigItem storeConfig = StoreConfigItem.Companion.parseConfig(RemoteConfig.INSTANCE.getStoreConfigs().getSecond().toString());
		List<ProductDetailsWrapper> productDetails = (List) this.getBillingClientManager().getProductDetails().getValue();
		List<SkuInfo> skuList;
		if (productDetails != null) {
			// Unlike loadSubscriptions, one-time products are kept here, because the terms also
			// name the first one-time product.
			skuList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productDetails, 10));
			for (ProductDetailsWrapper details : productDetails) {
				IAPItem matchedItem = null;
				for (IAPItem iapItem : this.iapItems) {
					if (Intrinsics.areEqual(iapItem.getItem(), details.getSkuDetails().getProductId())) {
						matchedItem = iapItem;
						break;
					}
				}
				skuList.add(new SkuInfo(details, matchedItem));
			}
		} else {
			skuList = null;
		}

		// A missing config or a null item list both count as no configured items.
		List<String> skuIds = storeConfig != null ? storeConfig.getItems() : null;
		if (skuIds == null) {
			skuIds = CollectionsKt.emptyList();
		}

		List<Purchase> purchases = (List) this.getBillingClientManager().getPurchases().getValue();
		if (purchases == null) {
			purchases = CollectionsKt.emptyList();
		}

		List<String> purchasedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(purchases, 10));
		for (Purchase purchase : purchases) {
			List<String> products = purchase.getProducts();
			// Only the first product of each purchase is used; a purchase with no products adds
			// null.
			purchasedIds.add(!products.isEmpty() ? purchase.getProducts().get(0) : null);
		}

		// Configured store items followed by purchased products, without duplicates
		List<String> allIds = CollectionsKt.distinct(CollectionsKt.plus(skuIds, purchasedIds));
		List<SkuInfo> matchedSkus = new ArrayList<>();
		// IDs with no product details are skipped. Store items [a, b] and purchases [b, c] give
		// [a, b, c]; if c has no details, the result is a then b.
		for (String skuId : allIds) {
			SkuInfo match = null;
			if (skuList != null) {
				for (SkuInfo info : skuList) {
					if (Intrinsics.areEqual(info.getSku().getSkuDetails().getProductId(), skuId)) {
						match = info;
						break;
					}
				}
			}

			if (match != null) {
				matchedSkus.add(match);
			}
		}

		List<SkuInfo> orderedSkus = CollectionsKt.toList(matchedSkus);
		List<SkuInfo> subscriptions = new ArrayList<>();
		for (SkuInfo info : orderedSkus) {
			// Every "subs" product is kept, in that same order.
			if (Intrinsics.areEqual(info.getSku().getSkuDetails().getProductType(), "subs")) {
				subscriptions.add(info);
			}
		}

		SkuInfo oneTimeSku = null;
		// Only the first "inapp" product is used; it stays null when there is none.
		for (SkuInfo info : orderedSkus) {
			if (Intrinsics.areEqual(info.getSku().getSkuDetails().getProductType(), "inapp")) {
				oneTimeSku = info;
				break;
			}
		}

		((ActivityManageSubcriptionBinding) this.getViewbinding()).layoutTermPolicy.txtTermContent.setText(RemoteConfig.INSTANCE.formatSubscriptionTerms(subscriptions, oneTimeSku));
	}

	/**
	 * Empty shows the message, hides the list and disables both cancel buttons; otherwise the
	 * reverse.
	 */
	private final void updateSubscriptionVisibility(boolean isEmpty) {
		ActivityManageSubcriptionBinding binding = (ActivityManageSubcriptionBinding) this.getViewbinding();
		View txtNoActiveSubs = binding.txtNoActiveSubs;
		txtNoActiveSubs.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
		View listView = binding.listView;
		listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
		binding.btnCancelSubscription.setEnabled(!isEmpty);
		binding.btnHowToCancel.setEnabled(!isEmpty);
	}

	/**
	 * Throws UninitializedPropertyAccessException while the injected field is still null; the same
	 * holds for the two getters below.
	 */
	public final AdsManager getAdsManager() {
		AdsManager manager = this.adsManager;
		if (manager == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adsManager");
		}

		return manager;
	}

	public final AppManager getAppManager() {
		AppManager manager = this.appManager;
		if (manager == null) {
			Intrinsics.throwUninitializedPropertyAccessException("appManager");
		}

		return manager;
	}

	public final BillingClientManager getBillingClientManager() {
		BillingClientManager manager = this.billingClientManager;
		if (manager == null) {
			Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
		}

		return manager;
	}

	@Override
	public void setupView(Bundle savedInstanceState) {
		// Must run before updateTermPolicyText, which depends on the iapItems set here.
		this.loadSubscriptions();
		ActivityManageSubcriptionBinding binding = (ActivityManageSubcriptionBinding) this.getViewbinding();
		AdsManager adsManager = this.getAdsManager();
		String packageName = this.getPackageName();
		FrameLayout viewAds = binding.viewAds;
		// The banner is requested whatever the premium state; onPremiumStateChanged clears the
		// container later.
		adsManager.loadBannerAd(packageName, viewAds);
		if (!this.getAppManager().isPremium()) {
			// The interstitial is requested only for a user who is not premium.
			this.getAdsManager().showInterstitialAd(this, "screen_switch");
		}

		// The listener is a Kotlin function type, so the lambda returns Unit.
		binding.toolbar.setOnLeftButtonClicked(() -> {
			finish();
			return Unit.INSTANCE;
		});
		ManageSubscriptionActivity activity = this;
		binding.btnCancelSubscription.setOnClickListener(view -> onCancelSubscriptionClicked(activity, view));
		binding.btnHowToCancel.setOnClickListener(view -> onHowToCancelClicked(activity, view));
		LayoutTermPolicyBinding layoutTermPolicy = binding.layoutTermPolicy;
		layoutTermPolicy.rvTermCondition.setOnRippleCompleteListener(view -> onTermConditionClicked(activity, view));
		layoutTermPolicy.rvPrivacyTextView.setOnRippleCompleteListener(view -> onPrivacyPolicyClicked(activity, view));
		this.updateTermPolicyText();
		// The observer is tied to this activity's lifecycle and only gets values while the
		// activity is active.
		this.getBillingClientManager().getPremiumLiveData().observe(this, isPremium -> onPremiumStateChanged(activity, isPremium));
	}

	/**
	 * Holds no state; the marker constructor only delegates to the private one.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
