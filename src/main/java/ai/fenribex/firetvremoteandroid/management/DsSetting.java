package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Event named ds_setting with a single parameter equal to its name.
 */
@Keep
public final class DsSetting extends AnalyticsEvent {
    public DsSetting() {
        super("ds_setting", Maps.mapOf(Pairs.of("ds_setting", "ds_setting")), null, null, null, null, null, null, null, 508, null);
    }
}
