package unnamed;

import java.util.Collections;

/** Whether the app runs on a tablet, logged with the first start. */
public final class TabletEvent extends AnalyticsEvent {
    public TabletEvent(boolean isTablet) {
        // The value is sent as the text "true" or "false" under a key equal to the event name.
        super("is_tablet", Collections.singletonMap("is_tablet", String.valueOf(isTablet)));
    }
}
