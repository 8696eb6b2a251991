package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** Price texts of a product: the one-time price, or the recurring price of a subscription's first offer. */
public final class ProductDetailsUtils {
    private ProductDetailsUtils() {
    }

    /** The recurring phase: the last phase of the first offer (a free trial comes before it). */
    private static ProductDetails.PricingPhase recurringPhase(ProductDetails details) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) return null;
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        // Example: a free trial P1W followed by P1M returns the P1M phase.
        return phases.isEmpty() ? null : phases.get(phases.size() - 1);
    }

    public static String getPriceText(ProductDetails details) {
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        // A one-time price wins; a subscription has no one-time offer details.
        if (oneTime != null) return oneTime.getFormattedPrice();
        ProductDetails.PricingPhase phase = recurringPhase(details);
        // With no offers or no phases the result is "", never null.
        return phase != null ? phase.getFormattedPrice() : "";
    }

    /** "/week", "/month", "/year" for a subscription, "" for a one-time product. */
    public static String getPriceSuffix(ProductDetails details) {
        ProductDetails.PricingPhase phase = recurringPhase(details);
        if (phase == null) return "";
        // The period is ISO 8601, such as P1W or P3M. Only the unit letter is read, so P3M gives
        // "/month". An unknown unit gives "".
        String period = phase.getBillingPeriod();
        if (period.endsWith("W")) return "/week";
        if (period.endsWith("M")) return "/month";
        if (period.endsWith("Y")) return "/year";
        if (period.endsWith("D")) return "/day";
        return "";
    }
}
