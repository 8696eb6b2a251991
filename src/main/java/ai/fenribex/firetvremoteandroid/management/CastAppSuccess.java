/*
 * Builds the "cast_app_success" event with one parameter whose key and value are both
 * "cast_app_success"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class CastAppSuccess extends AnalyticsEvent {
    public CastAppSuccess() {
        super("cast_app_success", MapsKt.mapOf(TuplesKt.to("cast_app_success", "cast_app_success")), null, null, null, null, null, null, null, 508, null);
    }
}
