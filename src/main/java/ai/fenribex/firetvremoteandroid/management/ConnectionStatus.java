/*
 * Builds the "connection_status" event with two parameters, "status" and "device_name", taken from
 * the constructor arguments in that order.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class ConnectionStatus extends AnalyticsEvent {
    public ConnectionStatus(String status, String deviceName) {
        super("connection_status", MapsKt.mapOf(TuplesKt.to("status", requireParameter(status, "status")), TuplesKt.to("device_name", requireParameter(deviceName, "deviceName"))), null, null, null, null, null, null, null, 508, null);
    }

    /**
     * Each argument is checked on its own as the pairs are built, so a null status fails before
     * deviceName is looked at.
     */
    private static String requireParameter(String value, String key) {
        Intrinsics.checkNotNullParameter(value, key);
        return value;
    }
}
