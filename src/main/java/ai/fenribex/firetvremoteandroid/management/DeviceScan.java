package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Device scan result; the boolean is sent as the string "true" or "false".
 */
@Keep
public final class DeviceScan extends AnalyticsEvent {
    public DeviceScan(boolean deviceFound) {
        super("device_scan", Maps.mapOf(Pairs.of("device_found", String.valueOf(deviceFound))), null, null, null, null, null, null, null, 508, null);
    }
}
