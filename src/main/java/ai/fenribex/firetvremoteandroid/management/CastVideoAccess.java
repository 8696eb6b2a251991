package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Records opening video casting; the parameter repeats the event name.
 */
@Keep
public final class CastVideoAccess extends AnalyticsEvent {
    public CastVideoAccess() {
        super("cast_video_access", Maps.mapOf(Pairs.of("cast_video_access", "cast_video_access")), null, null, null, null, null, null, null, 508, null);
    }
}
