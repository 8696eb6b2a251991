/*
 * Builds the "ds_premium" event with one parameter whose key and value are both "ds_premium".
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class DsPremium extends AnalyticsEvent {
    public DsPremium() {
        super("ds_premium", MapsKt.mapOf(TuplesKt.to("ds_premium", "ds_premium")), null, null, null, null, null, null, null, 508, null);
    }
}
