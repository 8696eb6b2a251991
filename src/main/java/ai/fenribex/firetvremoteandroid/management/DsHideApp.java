package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Event named ds_hideapp with a single parameter equal to its name.
 */
@Keep
public final class DsHideApp extends AnalyticsEvent {
    public DsHideApp() {
        super("ds_hideapp", Maps.mapOf(Pairs.of("ds_hideapp", "ds_hideapp")), null, null, null, null, null, null, null, 508, null);
    }
}
