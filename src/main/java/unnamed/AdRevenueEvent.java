/*
 * Builds an ad_revenue analytics event whose two parameters carry the currency and the amount as
 * strings.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Accumulated ad revenue in a currency other than USD. */
public final class AdRevenueEvent extends AnalyticsEvent {
    public AdRevenueEvent(String currencyCode, float revenue) {
        super("ad_revenue", params(currencyCode, revenue));
    }

    private static Map<String, String> params(String currencyCode, float revenue) {
        Map<String, String> params = new HashMap<>();
        // String.valueOf turns a null currency into the text "null"; a revenue of 1.5f becomes
        // "1.5".
        params.put("currency", String.valueOf(currencyCode));
        params.put("value", String.valueOf(revenue));
        return params;
    }
}
