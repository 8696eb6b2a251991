/*
 * Builds the "connect_fail" event, which carries the caller's app version under the key
 * "app_version".
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class ConnectFail extends AnalyticsEvent {
    public ConnectFail(String appVersion) {
        super("connect_fail", MapsKt.mapOf(TuplesKt.to("app_version", requireParameter(appVersion, "appVersion"))), null, null, null, null, null, null, null, 508, null);
    }

    /**
     * Throws through Kotlin's parameter check, naming appVersion, when given null, so the map
     * never holds a null value.
     */
    private static String requireParameter(String value, String key) {
        Intrinsics.checkNotNullParameter(value, key);
        return value;
    }
}
