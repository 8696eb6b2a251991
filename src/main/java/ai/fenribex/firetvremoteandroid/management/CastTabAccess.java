/*
 * Builds the "cast_tab_access" event with one parameter whose key and value are both
 * "cast_tab_access"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class CastTabAccess extends AnalyticsEvent {
    public CastTabAccess() {
        super("cast_tab_access", MapsKt.mapOf(TuplesKt.to("cast_tab_access", "cast_tab_access")), null, null, null, null, null, null, null, 508, null);
    }
}
