package unnamed;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An analytics event: its type (the event name), its string parameters, and for a purchase the
 * order, product, price and token that the revenue trackers read. EventTracker.track sends it to
 * the trackers.
 */
public class BaseEvent {
    private final String eventType;
    private final Map<String, String> eventParam;
    private final String orderId;
    private final String sku;
    private final Double price;
    private final String currency;
    private final String purchaseToken;
    private final String signature;
    private final Long purchaseTime;

    public BaseEvent(String eventType, Map<String, String> eventParam, String orderId, String sku, Double price,
            String currency, String purchaseToken, String signature, Long purchaseTime) {
        this.eventType = eventType;
        this.eventParam = eventParam;
        this.orderId = orderId;
        this.sku = sku;
        this.price = price;
        this.currency = currency;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.purchaseTime = purchaseTime;
    }

    /** An event that is not a purchase: a type and parameters. */
    public BaseEvent(String eventType, Map<String, String> eventParam) {
        // This is not a purchase, so all seven purchase fields are null.
        this(eventType, eventParam, null, null, null, null, null, null, null);
    }

    /** The event with only a type and parameters; mask bits 2..8 leave the purchase fields out. */
    public BaseEvent(String eventType, Map<String, String> eventParam, String orderId, String sku, Double price,
            String currency, String purchaseToken, String signature, Long purchaseTime, int mask, DefaultConstructorMarker marker) {
        // Bit value 1<<i set drops argument i to null. Bits 4 to 256 cover orderId through
        // purchaseTime, so mask 508 drops all seven and mask 4 only orderId. Bits 1 and 2 are
        // never read, so the type and parameters are always kept.
        this(eventType, eventParam,
                (mask & 4) != 0 ? null : orderId,
                (mask & 8) != 0 ? null : sku,
                (mask & 16) != 0 ? null : price,
                (mask & 32) != 0 ? null : currency,
                (mask & 64) != 0 ? null : purchaseToken,
                (mask & 128) != 0 ? null : signature,
                (mask & 256) != 0 ? null : purchaseTime);
    }

    public String getEventType() {
        return eventType;
    }

    public Map<String, String> getEventParam() {
        return eventParam;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public Double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSignature() {
        return signature;
    }

    public Long getPurchaseTime() {
        return purchaseTime;
    }

    @Override
    public String toString() {
        // Only the type and parameters are printed. The purchase fields, token and signature
        // included, stay out of the string.
        return getClass().getSimpleName() + "(" + eventType + ", " + eventParam + ")";
    }
}
