/*
 * Builds the "screen_view2" event with one parameter whose key and value are both "screen_view2";
 * it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class ScreenView2 extends AnalyticsEvent {
    public ScreenView2() {
        super("screen_view2", MapsKt.mapOf(TuplesKt.to("screen_view2", "screen_view2")), null, null, null, null, null, null, null, 508, null);
    }
}
