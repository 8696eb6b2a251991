package unnamed;

import java.util.Collections;

/** A purchase event whose order was tracked before. */
public final class DuplicateOrderEvent extends AnalyticsEvent {
    public DuplicateOrderEvent(String orderId) {
        // The parameter map is immutable, and a null orderId is kept as null.
        super("duplicate_order", Collections.singletonMap("order_id", orderId));
    }
}
