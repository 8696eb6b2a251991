/*
 * Builds the "ds_onboard_click" event with one parameter whose key and value are both
 * "ds_onboard_click"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class DsOnboardClick extends AnalyticsEvent {
    public DsOnboardClick() {
        super("ds_onboard_click", MapsKt.mapOf(TuplesKt.to("ds_onboard_click", "ds_onboard_click")), null, null, null, null, null, null, null, 508, null);
    }
}
