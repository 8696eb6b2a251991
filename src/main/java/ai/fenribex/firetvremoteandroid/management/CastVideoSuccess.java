/*
 * Builds the "cast_video_success" event with one parameter whose key and value are both
 * "cast_video_success"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class CastVideoSuccess extends AnalyticsEvent {
    public CastVideoSuccess() {
        super("cast_video_success", MapsKt.mapOf(TuplesKt.to("cast_video_success", "cast_video_success")), null, null, null, null, null, null, null, 508, null);
    }
}
