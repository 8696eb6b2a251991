/*
 * Holds every remote configuration key together with its default value, as shared MyPair constants
 * exposed through getters. Three methods turn JSON-text defaults into usable values: interstitial
 * thresholds become a map of pairs, subscription terms become one text block with placeholders
 * filled from purchase items, and the benefit list becomes strings. Each parser reads the pair's
 * second value, and on any exception it logs and returns an empty result instead of throwing.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import co.solvaza.library.objects.MyPair;
import co.solvaza.library.objects.SkuInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RemoteConfig {

	public static final RemoteConfig INSTANCE = new RemoteConfig();

	/**
	 * Each pair holds a config key in first and a default in second. The defaults differ in type
	 * by entry: JSON text, Boolean, Long or Integer.
	 */
	private static final MyPair<String, Object> userSegmentName = new MyPair<String, Object>("user_segment_name", "");
	private static final MyPair<String, Object> adsBannerId = new MyPair<String, Object>("ads_banner_id", "YOUR_BANNER_AD_UNIT_ID");
	private static final MyPair<String, Object> adsAppOpenId = new MyPair<String, Object>("ads_app_open_id", "YOUR_APP_OPEN_AD_UNIT_ID");
	private static final MyPair<String, Object> adsInterstitialId = new MyPair<String, Object>("ads_interstitial_id", "YOUR_INTERSTITIAL_AD_UNIT_ID");
	private static final MyPair<String, Object> adsNativeId = new MyPair<String, Object>("ads_native_id", "YOUR_NATIVE_AD_UNIT_ID");
	/**
	 * JSON array of store descriptors. Each "items" entry names an "item" defined in
	 * iapItemConfigs.
	 */
	private static final MyPair<String, Object> storeConfigs = new MyPair<String, Object>("store_configs", "[\n  {\n    \"name\": \"DirectStore1\",\n    \"trackingName\": \"DirectStoreVC\",\n    \"items\": [\n      \"weeklytrial\",\n      \"monthly\",\n      \"lifetime\"\n    ],\n    \"type\": \"direct\",\n    \"enabled\": true\n  },\n  {\n    \"name\": \"Store\",\n    \"trackingName\": \"StoreVC\",\n    \"items\": [\n      \"weeklytrial\",\n      \"monthly\",\n      \"lifetime\"\n    ],\n    \"type\": \"store\",\n    \"enabled\": true\n  }\n]");
	/**
	 * JSON array of purchase item descriptors with title, format, type and a promoted flag. These
	 * are the names that store configs refer to.
	 */
	private static final MyPair<String, Object> iapItemConfigs = new MyPair<String, Object>("iap_item_configs", "[\n  {\n    \"item\": \"weeklytrial\",\n    \"title\": \"Weekly Trial\",\n    \"format\": \"Auto-renewing\",\n    \"type\": \"trial\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"weekly\",\n    \"title\": \"Weekly\",\n    \"format\": \"Auto-renewing\",\n    \"type\": \"trial\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"monthly\",\n    \"title\": \"Monthly\",\n    \"format\": \"Auto-renewing\",\n    \"type\": \"normal\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"lifetime\",\n    \"title\": \"Lifetime\",\n    \"format\": \"One-time Payment\",\n    \"type\": \"normal\",\n    \"isPromoted\": true\n  },\n  {\n    \"item\": \"weekly2\",\n    \"title\": \"Weekly\",\n    \"format\": \"Auto-renewing\",\n    \"type\": \"normal\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"monthly2\",\n    \"title\": \"Monthly\",\n    \"format\": \"Auto-renewing\",\n    \"type\": \"normal\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"yearly\",\n    \"title\": \"Yearly\",\n    \"format\": \"Auto-renewing\",\n    \"type\": \"normal\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"lifetime2\",\n    \"title\": \"LIFETIME\",\n    \"format\": \"One-time Payment\",\n    \"type\": \"normal\",\n    \"isPromoted\": true\n  }\n]");
	private static final MyPair<String, Object> showDsAfterConnectDevice = new MyPair<String, Object>("is_show_ds_after_connect_device", true);
	/**
	 * Public, unlike the other pairs, and also returned by getEnableDsFirst.
	 */
	public static final MyPair<String, Object> enableDsFirst = new MyPair<String, Object>("enable_ds_first", true);
	/**
	 * JSON object keyed by action. Each holds "first" and "after" counts, which
	 * parseInterstitialThresholds turns into pairs.
	 */
	private static final MyPair<String, Object> interstitialThreshold = new MyPair<String, Object>("interstitial_threshold", "{\n  \"screen_switch\": {\n    \"first\": 3,\n    \"after\": 3\n  },\n  \"remote_control\": {\n    \"first\": 10,\n    \"after\": 10\n  },\n  \"cast_app\": {\n    \"first\": 2,\n    \"after\": 2\n  },\n  \"cast_photo\": {\n    \"first\": 2,\n    \"after\": 2\n  },\n  \"cast_video\": {\n    \"first\": 2,\n    \"after\": 2\n  },\n  \"cast_audio\": {\n    \"first\": 2,\n    \"after\": 2\n  }\n}");

	/**
	 * Same layout as storeConfigs, but it lists the items in a different order for onboarding.
	 */
	private static final MyPair<String, Object> onboardStoreConfigs = new MyPair<String, Object>("onboard_storeConfigs", "[\n  {\n    \"name\": \"DirectStoreOnboard1\",\n    \"trackingName\": \"DirectStoreVC\",\n    \"items\": [\n      \"lifetime\",\n      \"monthly\",\n      \"weekly\"\n    ],\n    \"type\": \"direct\",\n    \"enabled\": true\n  },\n  {\n    \"name\": \"Store\",\n    \"trackingName\": \"StoreVC\",\n    \"items\": [\n      \"weekly\",\n      \"monthly\",\n      \"lifetime\"\n    ],\n    \"type\": \"store\",\n    \"enabled\": true\n  }\n]");
	/**
	 * JSON array of text lines. Its placeholders %{subCount}, %{subList}, %{lifetimeName} and
	 * %{lifetimePrice} are filled in by formatSubscriptionTerms.
	 */
	private static final MyPair<String, Object> subscriptionTerms = new MyPair<String, Object>("subscription_terms", "[\"-  Subscribed users have unlimited use of the Remote and access to all of its Premium features, without any ads.\",\"-  Non-subscribed users can continuously use the app with advertisements, and have a limited daily quota for use of Premium features.\",\"-  Users can subscribe to %{subCount} different plans: %{subList} auto-renewing subscriptions.\",\"-  Alternatively, users can purchase the full app (%{lifetimeName}) for a one-time payment of (%{lifetimePrice}). All updates and new features are received.\",\"-  Payment will be charged to your Google Account at confirmation of purchase.\",\"-  Subscriptions automatically renew unless auto-renew is disabled at least 24 hours before the end of the current period.\",\"-  Account will be charged for renewal within 24-hour prior to the end of the current period, and identify the cost of renewal.\",\"-  Any unused portion of a free trial period, if offered, will be forfeited when the user purchases a subscription to that publication, where applicable.\",\"-  Subscriptions may be managed by the user and auto-renewal may be turned off by going to the user’s Account Settings after purchase. Note that uninstalling the app will not cancel your subscription.\",\"    1. On your Android phone or tablet, open the Google Play Store .\",\"    2. Check if you’re signed in to the correct Google Account.\",\"    3. Tap Menu Subscriptions.\",\"    4. Select the subscription you want to cancel.\",\"    5. Tap Cancel subscription.\",\"    6. Follow the instructions.\"]");
	private static final MyPair<String, Object> directStoreBenefitList = new MyPair<String, Object>("direct_store_benefit_list", "[\n  \"Unlimited Premium Access\",\n  \"Completely Ad-Free\",\n  \"All Updates & New Features\",\n  \"Quick access to your apps\"\n]");

	private static final MyPair<String, Object> showOnboard = new MyPair<String, Object>("is_show_onboard", true);
	private static final MyPair<String, Object> showCloseBtnOnboard = new MyPair<String, Object>("is_show_close_btn_onboard", false);
	/**
	 * Long default, unlike the Integer default of delayTimeToShowListDevices. A cast of the second
	 * value must use the matching wrapper type or it throws ClassCastException.
	 */
	private static final MyPair<String, Object> delayTimeShowCloseBtnDs = new MyPair<String, Object>("delay_time_show_close_btn_ds", 3000L);
	/**
	 * JSON object of per-feature counts. Nothing in this class parses it.
	 */
	private static final MyPair<String, Object> dailyQuotaLimit = new MyPair<String, Object>("daily_quota_limit", "{\n  \"quota_remote_control\": 30,\n  \"quota_cast_app\": 3,\n  \"quota_cast_video\": 3,\n  \"quota_cast_image\": 5\n}");
	private static final MyPair<String, Object> countControlUntilPopupReview = new MyPair<String, Object>("count_control_until_popup_review", 30);
	private static final MyPair<String, Object> delayTimeToShowListDevices = new MyPair<String, Object>("delay_time_to_show_list_devices", 5000);

	private RemoteConfig() {
	}

	/**
	 * Each getter returns the shared pair object itself, not a copy.
	 */
	public final MyPair<String, Object> getUserSegmentName() {
		return userSegmentName;
	}

	public final MyPair<String, Object> getAdsBannerId() {
		return adsBannerId;
	}

	public final MyPair<String, Object> getAdsAppOpenId() {
		return adsAppOpenId;
	}

	public final MyPair<String, Object> getAdsInterstitialId() {
		return adsInterstitialId;
	}

	public final MyPair<String, Object> getAdsNativeId() {
		return adsNativeId;
	}

	public final MyPair<String, Object> getStoreConfigs() {
		return storeConfigs;
	}

	public final MyPair<String, Object> getIapItemConfigs() {
		return iapItemConfigs;
	}

	public final MyPair<String, Object> getOnboardStoreConfigs() {
		return onboardStoreConfigs;
	}

	public final MyPair<String, Object> getIsShowDsAfterConnectDevice() {
		return showDsAfterConnectDevice;
	}

	public final MyPair<String, Object> getEnableDsFirst() {
		return enableDsFirst;
	}

	public final MyPair<String, Object> getInterstitialThreshold() {
		return interstitialThreshold;
	}

	/**
	 * Builds a map from action name to (first, after). Example: "cast_app" with first 2 and after
	 * 2 becomes "cast_app" -> Pair(2, 2). If any entry is not an object or holds a non-numeric
	 * count, the exception discards the whole map, not just that entry.
	 */
	public final Map<String, Pair<Integer, Integer>> parseInterstitialThresholds() {
		try {
			// The (String) cast fails if second is not a String, and that failure lands in the
			// catch below.
			String jsonString = (String) AppUtils.cast(interstitialThreshold.getSecond());
			Map<String, JsonElement> maps = AppUtils.parseJsonObject(jsonString);
			// Collects Kotlin pairs sized to the entry count, then hands them to toMapFromPairs to
			// build the result map.
			Collection collection = new ArrayList(maps.size());
			for (Map.Entry<String, JsonElement> entry : maps.entrySet()) {
				String key = entry.getKey();
				JsonObject jsonObject = entry.getValue().getAsJsonObject();
				JsonElement first = jsonObject.get("first");
				// A missing "first" or "after" key yields 0 rather than an exception.
				int firstValue = first != null ? first.getAsInt() : 0;
				JsonElement after = jsonObject.get("after");
				int afterValue = after != null ? after.getAsInt() : 0;
				collection.add(TuplesKt.to(key, new Pair<>(firstValue, afterValue)));
			}
			return MapUtilsKt.toMapFromPairs(collection);
		} catch (Exception ex) {
			AppUtils.logException((Throwable) ex);
			return new LinkedHashMap<>();
		}
	}

	public final MyPair<String, Object> getSubscriptionTerms() {
		return subscriptionTerms;
	}

	/**
	 * Turns the terms JSON into a list of lines and drops lines that cannot be filled. It joins
	 * them with newlines and then replaces each placeholder. Example: two subscriptions and no
	 * lifetime item keep the %{subCount} line, which becomes "2 different plans: ...", and drop
	 * the lifetime-price line. subList must be non-null, but lifetimeItem may be null.
	 */
	public final String formatSubscriptionTerms(List<SkuInfo> subList, SkuInfo lifetimeItem) {
		// Stays empty and is returned only when an exception was caught and logged.
		String result = "";
		Intrinsics.checkNotNullParameter(subList, "subList");
		try {
			String termsJson = (String) AppUtils.cast(subscriptionTerms.getSecond());
			Iterable lines = AppUtils.mapJsonArray(AppUtils.parseJsonArray(termsJson), TermTextExtractor.INSTANCE);

			// Lines mentioning the subscription count are dropped when there are no subscriptions
			List<String> withSubCount = new ArrayList<>();
			for (Object item : lines) {
				String line = (String) item;
				// Both the line and the placeholder are upper-cased with Locale.ROOT, so the match
				// ignores case without depending on the device locale.
				String upperLine = line.toUpperCase(Locale.ROOT);
				String upperPlaceholder = "%{subCount}".toUpperCase(Locale.ROOT);
				// In the default terms, %{subList} sits on the same line as %{subCount}, so an
				// empty subList removes both.
				boolean keep = !(StringUtilsKt.containsText(upperLine, upperPlaceholder, false, 2, (Object) null) && subList.isEmpty());
				if (keep) {
					withSubCount.add(line);
				}
			}

			// Lines mentioning the lifetime price are dropped when there is no lifetime item
			List<String> filtered = new ArrayList<>();
			// Filtering runs before any substitution, while the placeholders are still in the text
			// to detect.
			for (String line : withSubCount) {
				String upperLine = line.toUpperCase(Locale.ROOT);
				String upperPlaceholder = "%{lifetimePrice}".toUpperCase(Locale.ROOT);
				// The default lifetime line also holds %{lifetimeName}, so a null lifetimeItem
				// drops the name along with the price.
				boolean keep = !(StringUtilsKt.containsText(upperLine, upperPlaceholder, false, 2, (Object) null) && lifetimeItem == null);
				if (keep) {
					filtered.add(line);
				}
			}

			// Lines are joined with newlines. A limit of -1 means nothing is truncated.
			String terms = CollectionsKt.joinToString(filtered, "\n", "", "", -1, "...", null);
			terms = StringUtilsKt.replaceText(terms, "%{subCount}", String.valueOf(subList.size()), false, 4, (Object) null);
			// Each subscription is rendered by SkuDescriber as "name (price suffix)", and the
			// results are joined with ", ".
			terms = StringUtilsKt.replaceText(terms, "%{subList}", CollectionsKt.joinToString(subList, ", ", "", "", -1, "...", SkuDescriber.INSTANCE), false, 4, (Object) null);
			String lifetimeName;
			if (lifetimeItem != null) {
				lifetimeName = lifetimeItem.getDisplayName();
			} else {
				lifetimeName = null;
			}

			// A missing item or name becomes an empty string, so the placeholder is cleared rather
			// than filled with "null".
			if (lifetimeName == null) {
				lifetimeName = "";
			}

			terms = StringUtilsKt.replaceText(terms, "%{lifetimeName}", lifetimeName, false, 4, (Object) null);

			// Walks item, then sku, then product details. Any missing link leaves the price empty,
			// and the suffix is read the same way below.
			String priceText = null;
			if (lifetimeItem != null) {
				ProductDetailsWrapper sku = lifetimeItem.getSku();
				if (sku != null) {
					com.android.billingclient.api.ProductDetails details = sku.getSkuDetails();
					if (details != null) {
						priceText = ProductDetailsUtils.getPriceText(details);
					}
				}
			}

			if (priceText == null) {
				priceText = "";
			}

			String priceSuffix = null;
			if (lifetimeItem != null) {
				ProductDetailsWrapper sku = lifetimeItem.getSku();
				if (sku != null) {
					com.android.billingclient.api.ProductDetails details = sku.getSkuDetails();
					if (details != null) {
						priceSuffix = ProductDetailsUtils.getPriceSuffix(details);
					}
				}
			}

			if (priceSuffix == null) {
				priceSuffix = "";
			}

			// Price and suffix are joined by one space, so an item without product details fills
			// the placeholder with just " ".
			return StringUtilsKt.replaceText(terms, "%{lifetimePrice}", priceText + " " + priceSuffix, false, 4, (Object) null);
		} catch (Exception ex) {
			AppUtils.logException((Throwable) ex);
		}

		return result;
	}

	public final MyPair<String, Object> getDirectStoreBenefitList() {
		return directStoreBenefitList;
	}

	/**
	 * Parses the benefit JSON array into strings, which is four entries for the default. Any
	 * failure logs and returns an empty list.
	 */
	public final List<String> parseDirectStoreBenefits() {
		try {
			String benefits = (String) AppUtils.cast(directStoreBenefitList.getSecond());
			return AppUtils.mapJsonArray(AppUtils.parseJsonArray(benefits), ItemNameExtractor.INSTANCE);
		} catch (Exception ex) {
			AppUtils.logException((Throwable) ex);
			return CollectionsKt.emptyList();
		}
	}

	public final MyPair<String, Object> getIsShowOnboard() {
		return showOnboard;
	}

	public final MyPair<String, Object> getIsShowCloseBtnOnboard() {
		return showCloseBtnOnboard;
	}

	public final MyPair<String, Object> getDelayTimeShowCloseBtnDs() {
		return delayTimeShowCloseBtnDs;
	}

	public final MyPair<String, Object> getDailyQuotaLimit() {
		return dailyQuotaLimit;
	}

	public final MyPair<String, Object> getCountControlUntilPopupReview() {
		return countControlUntilPopupReview;
	}

	public final MyPair<String, Object> getDelayTimeToShowListDevices() {
		return delayTimeToShowListDevices;
	}
}
