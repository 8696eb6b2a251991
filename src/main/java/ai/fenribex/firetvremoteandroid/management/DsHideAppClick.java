/*
 * Builds the "ds_hideapp_click" event with one parameter whose key and value are both
 * "ds_hideapp_click"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class DsHideAppClick extends AnalyticsEvent {
    public DsHideAppClick() {
        super("ds_hideapp_click", MapsKt.mapOf(TuplesKt.to("ds_hideapp_click", "ds_hideapp_click")), null, null, null, null, null, null, null, 508, null);
    }
}
