package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Intrinsics;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Records which control button was pressed, under key control_button.
 */
@Keep
public final class ControlAction extends AnalyticsEvent {
    public ControlAction(String controlButton) {
        super("control_action", Maps.mapOf(Pairs.of("control_button", requireParameter(controlButton, "controlButton"))), null, null, null, null, null, null, null, 508, null);
    }

    /**
     * A null button name throws before the event is built.
     */
    private static String requireParameter(String value, String key) {
        Intrinsics.checkNotNullParameter(value, key);
        return value;
    }
}
