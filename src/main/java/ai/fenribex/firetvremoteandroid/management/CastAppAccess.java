/*
 * Builds the "cast_app_access" event, whose single parameter, also keyed "cast_app_access",
 * carries the caller's app name.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class CastAppAccess extends AnalyticsEvent {
    public CastAppAccess(String appName) {
        super("cast_app_access", MapsKt.mapOf(TuplesKt.to("cast_app_access", requireParameter(appName, "appName"))), null, null, null, null, null, null, null, 508, null);
    }

    /**
     * Kotlin's parameter check throws when value is null and names key in the message, so a null
     * name never reaches the map.
     */
    private static String requireParameter(String value, String key) {
        Intrinsics.checkNotNullParameter(value, key);
        return value;
    }
}
