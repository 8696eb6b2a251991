package unnamed;

import java.util.Collections;

/** The app's first start, logged once. */
public final class FirstOpenEvent extends AnalyticsEvent {
    /**
     * It carries no parameters: the event is only its name, first_open.
     */
    public FirstOpenEvent() {
        super("first_open", Collections.emptyMap());
    }
}
