package unnamed;

/** What a product's first purchase says: a one-time purchase, a renewing or a cancelled subscription. */
public enum PurchaseState {
    Purchased,
    Subscribed,
    Cancelled
}
