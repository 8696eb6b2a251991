package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Records opening YouTube casting; the parameter repeats the event name.
 */
@Keep
public final class CastYoutubeAccess extends AnalyticsEvent {
    public CastYoutubeAccess() {
        super("cast_youtube_access", Maps.mapOf(Pairs.of("cast_youtube_access", "cast_youtube_access")), null, null, null, null, null, null, null, 508, null);
    }
}
