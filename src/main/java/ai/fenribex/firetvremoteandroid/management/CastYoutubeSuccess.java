package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Records a successful YouTube cast, with the event name as its own parameter.
 */
@Keep
public final class CastYoutubeSuccess extends AnalyticsEvent {
    public CastYoutubeSuccess() {
        super("cast_youtube_success", Maps.mapOf(Pairs.of("cast_youtube_success", "cast_youtube_success")), null, null, null, null, null, null, null, 508, null);
    }
}
