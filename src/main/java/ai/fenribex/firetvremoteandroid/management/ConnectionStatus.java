package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Intrinsics;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Connection status event with two entries, status and device_name, both required.
 */
@Keep
public final class ConnectionStatus extends AnalyticsEvent {
    public ConnectionStatus(String status, String deviceName) {
        super("connection_status", Maps.mapOfPairs(Pairs.of("status", requireParameter(status, "status")), Pairs.of("device_name", requireParameter(deviceName, "deviceName"))), null, null, null, null, null, null, null, 508, null);
    }

    /**
     * Throws on null, naming whichever parameter failed; status is checked first.
     */
    private static String requireParameter(String value, String key) {
        Intrinsics.checkNotNullParameter(value, key);
        return value;
    }
}
