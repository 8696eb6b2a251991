/*
 * Builds the "cast_youtube_access" event with one parameter whose key and value are both
 * "cast_youtube_access"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class CastYoutubeAccess extends AnalyticsEvent {
    public CastYoutubeAccess() {
        super("cast_youtube_access", MapsKt.mapOf(TuplesKt.to("cast_youtube_access", "cast_youtube_access")), null, null, null, null, null, null, null, 508, null);
    }
}
