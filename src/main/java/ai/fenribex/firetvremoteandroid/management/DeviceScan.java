/*
 * Builds the "device_scan" event, whose "device_found" parameter is the flag turned into the text
 * "true" or "false" by String.valueOf.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class DeviceScan extends AnalyticsEvent {
    public DeviceScan(boolean deviceFound) {
        super("device_scan", MapsKt.mapOf(TuplesKt.to("device_found", String.valueOf(deviceFound))), null, null, null, null, null, null, null, 508, null);
    }
}
