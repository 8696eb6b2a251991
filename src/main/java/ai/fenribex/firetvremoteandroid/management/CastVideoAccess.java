/*
 * Builds the "cast_video_access" event with one parameter whose key and value are both
 * "cast_video_access"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class CastVideoAccess extends AnalyticsEvent {
    public CastVideoAccess() {
        super("cast_video_access", MapsKt.mapOf(TuplesKt.to("cast_video_access", "cast_video_access")), null, null, null, null, null, null, null, 508, null);
    }
}
