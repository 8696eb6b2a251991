/*
 * Passes the event name and parameters straight to BaseEvent; the second constructor also forwards
 * the purchase fields.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** An app event for the analytics trackers (the screens' events in management/). */
public class AnalyticsEvent extends BaseEvent {
    public AnalyticsEvent(String eventType, Map<String, String> eventParam) {
        super(eventType, eventParam);
    }

    /**
     * The purchase details, mask and marker go to BaseEvent unchanged.
     */
    public AnalyticsEvent(String eventType, Map<String, String> eventParam, String orderId, String sku, Double price,
            String currency, String purchaseToken, String signature, Long purchaseTime, int mask, DefaultConstructorMarker marker) {
        super(eventType, eventParam, orderId, sku, price, currency, purchaseToken, signature, purchaseTime, mask, marker);
    }
}
