package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Event whose only parameter repeats its name, ds_first_click.
 */
@Keep
public final class DsFirstClick extends AnalyticsEvent {
    public DsFirstClick() {
        super("ds_first_click", Maps.mapOf(Pairs.of("ds_first_click", "ds_first_click")), null, null, null, null, null, null, null, 508, null);
    }
}
