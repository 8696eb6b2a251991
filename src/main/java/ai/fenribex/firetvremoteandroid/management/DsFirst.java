/*
 * Builds the "ds_first" event with one parameter whose key and value are both "ds_first".
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class DsFirst extends AnalyticsEvent {
    public DsFirst() {
        super("ds_first", MapsKt.mapOf(TuplesKt.to("ds_first", "ds_first")), null, null, null, null, null, null, null, 508, null);
    }
}
