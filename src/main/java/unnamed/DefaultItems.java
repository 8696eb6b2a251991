package unnamed;

import co.solvaza.library.objects.MyPair;

/**
 * The remote config pairs the library itself reads: the user segment (first), the store item ids
 * of the onboarding store (second), the subscription terms (third) and the Adjust event tokens
 * (fourth, a JSON object of event name to token).
 */
public final class DefaultItems {
    public static final DefaultItems INSTANCE = new DefaultItems();

    /**
     * Defaults to an empty JSON object, so no event name maps to a token.
     */
    private final MyPair<String, Object> fourthItems = new MyPair<>("adjust_event_tokens", "{}");

    private DefaultItems() {
    }

    /**
     * The first three are read from RemoteConfig on each call; only the fourth is fixed here.
     */
    public MyPair<String, Object> getFirstItems() {
        return RemoteConfig.INSTANCE.getUserSegmentName();
    }

    public MyPair<String, Object> getSecondItems() {
        return RemoteConfig.INSTANCE.getOnboardStoreConfigs();
    }

    public MyPair<String, Object> getThirdItems() {
        return RemoteConfig.INSTANCE.getSubscriptionTerms();
    }

    public MyPair<String, Object> getFourthItems() {
        return fourthItems;
    }
}
