/*
 * Builds the "ds_setting" event with one parameter whose key and value are both "ds_setting".
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class DsSetting extends AnalyticsEvent {
    public DsSetting() {
        super("ds_setting", MapsKt.mapOf(TuplesKt.to("ds_setting", "ds_setting")), null, null, null, null, null, null, null, 508, null);
    }
}
