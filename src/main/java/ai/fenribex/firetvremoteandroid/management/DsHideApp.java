/*
 * Builds the "ds_hideapp" event with one parameter whose key and value are both "ds_hideapp".
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class DsHideApp extends AnalyticsEvent {
    public DsHideApp() {
        super("ds_hideapp", MapsKt.mapOf(TuplesKt.to("ds_hideapp", "ds_hideapp")), null, null, null, null, null, null, null, 508, null);
    }
}
