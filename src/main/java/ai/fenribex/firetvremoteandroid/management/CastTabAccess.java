package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Records opening the cast tab; the parameter repeats the event name.
 */
@Keep
public final class CastTabAccess extends AnalyticsEvent {
    public CastTabAccess() {
        super("cast_tab_access", Maps.mapOf(Pairs.of("cast_tab_access", "cast_tab_access")), null, null, null, null, null, null, null, 508, null);
    }
}
