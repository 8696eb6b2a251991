package unnamed;

/** Product id fragments the store logic matches purchases against. */
public final class ProductIdConstants {
    /** A product with this in its id is bought outright: it never replaces an old subscription. */
    private static final String PRODUCT_ID = "lifetime";
    /** Owning a product with this in its id unlocks everything: the store list counts as purchased. */
    private static final String SUBSCRIPTION_ID = "lifetime";

    private ProductIdConstants() {
    }

    /**
     * Both ids are the same string, so one product matches both rules.
     */
    public static String getProductId() {
        return PRODUCT_ID;
    }

    public static String getSubscriptionId() {
        return SUBSCRIPTION_ID;
    }
}
