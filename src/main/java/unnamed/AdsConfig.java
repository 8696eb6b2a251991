package unnamed;

/**
 * The app's build switches: whether ads are shown at all, whether the store runs in purchase-test
 * mode, whether events are sent to the trackers, and whether this is a test version.
 */
public final class AdsConfig {
    /**
     * Boxed values are not compile-time constants, so callers read them at run time instead of
     * inlining them.
     */
    public static final Boolean SHOW_ADS = Boolean.TRUE;
    public static final Boolean TESTING_PURCHASE = Boolean.FALSE;
    public static final Boolean LOG_EVENT_TRACKING = Boolean.TRUE;
    public static final Boolean APPLY_TEST_VERSION = Boolean.FALSE;

    private AdsConfig() {
    }
}
