/*
 * Builds the "ds_onboard" event with one parameter whose key and value are both "ds_onboard".
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class DsOnboard extends AnalyticsEvent {
    public DsOnboard() {
        super("ds_onboard", MapsKt.mapOf(TuplesKt.to("ds_onboard", "ds_onboard")), null, null, null, null, null, null, null, 508, null);
    }
}
