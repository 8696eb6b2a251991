package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event "splash_waiting": how long the splash screen waited, and whether it left because
 * the app was ready (true) or on its timeout (false).
 */
public final class WaitingEvent extends BaseEvent {
    private final String waitingTime;
    private final boolean result;

    public WaitingEvent(String waitingTime, boolean result) {
        super("splash_waiting", params(waitingTime, result));
        this.waitingTime = waitingTime;
        this.result = result;
    }

    private static Map<String, String> params(String waitingTime, boolean result) {
        // A HashMap keeps no parameter order; waiting_time goes out as given, with no unit added.
        Map<String, String> params = new HashMap<>();
        params.put("waiting_time", waitingTime);
        params.put("result", String.valueOf(result));
        return params;
    }

    @Override
    public String toString() {
        // Used for logs only; analytics receives the parameter map.
        return "WaitingEvent(waitingTime=" + waitingTime + ", result=" + result + ")";
    }
}
