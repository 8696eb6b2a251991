/*
 * Builds the "ds_setting_click" event with one parameter whose key and value are both
 * "ds_setting_click"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class DsSettingClick extends AnalyticsEvent {
    public DsSettingClick() {
        super("ds_setting_click", MapsKt.mapOf(TuplesKt.to("ds_setting_click", "ds_setting_click")), null, null, null, null, null, null, null, 508, null);
    }
}
