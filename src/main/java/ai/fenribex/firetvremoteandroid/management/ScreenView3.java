/*
 * Builds the "screen_view3" event with one parameter whose key and value are both "screen_view3";
 * it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class ScreenView3 extends AnalyticsEvent {
    public ScreenView3() {
        super("screen_view3", MapsKt.mapOf(TuplesKt.to("screen_view3", "screen_view3")), null, null, null, null, null, null, null, 508, null);
    }
}
