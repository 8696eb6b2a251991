package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Records opening photo casting; the parameter repeats the event name.
 */
@Keep
public final class CastPhotoAccess extends AnalyticsEvent {
    public CastPhotoAccess() {
        super("cast_photo_access", Maps.mapOf(Pairs.of("cast_photo_access", "cast_photo_access")), null, null, null, null, null, null, null, 508, null);
    }
}
