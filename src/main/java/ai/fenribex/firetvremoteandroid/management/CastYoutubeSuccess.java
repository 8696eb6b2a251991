/*
 * Builds the "cast_youtube_success" event with one parameter whose key and value are both
 * "cast_youtube_success"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class CastYoutubeSuccess extends AnalyticsEvent {
    public CastYoutubeSuccess() {
        super("cast_youtube_success", MapsKt.mapOf(TuplesKt.to("cast_youtube_success", "cast_youtube_success")), null, null, null, null, null, null, null, 508, null);
    }
}
