/*
 * Builds the "ds_premium_click" event with one parameter whose key and value are both
 * "ds_premium_click"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class DsPremiumClick extends AnalyticsEvent {
    public DsPremiumClick() {
        super("ds_premium_click", MapsKt.mapOf(TuplesKt.to("ds_premium_click", "ds_premium_click")), null, null, null, null, null, null, null, 508, null);
    }
}
