package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Event named ds_premium_click with a single parameter equal to its name.
 */
@Keep
public final class DsPremiumClick extends AnalyticsEvent {
    public DsPremiumClick() {
        super("ds_premium_click", Maps.mapOf(Pairs.of("ds_premium_click", "ds_premium_click")), null, null, null, null, null, null, null, 508, null);
    }
}
