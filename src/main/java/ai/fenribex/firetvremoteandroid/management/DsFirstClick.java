/*
 * Builds the "ds_first_click" event with one parameter whose key and value are both
 * "ds_first_click".
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class DsFirstClick extends AnalyticsEvent {
    public DsFirstClick() {
        super("ds_first_click", MapsKt.mapOf(TuplesKt.to("ds_first_click", "ds_first_click")), null, null, null, null, null, null, null, 508, null);
    }
}
