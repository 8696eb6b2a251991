package unnamed;

/**
 * The one path of the app's analytics events: each event is posted on the app's event bus, where
 * BaseApplication hands it to the trackers it set up (AnalyticsManager: Firebase, Facebook,
 * AppsFlyer; AdjustTracker: Adjust).
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(BaseEvent event) {
        // Returns at once; the trackers get the event later through the bus subscriber.
        RxBus.post(event);
    }
}
