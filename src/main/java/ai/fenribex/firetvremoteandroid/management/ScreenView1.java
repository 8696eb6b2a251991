/*
 * Builds the "screen_view1" event with one parameter whose key and value are both "screen_view1";
 * it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class ScreenView1 extends AnalyticsEvent {
    public ScreenView1() {
        super("screen_view1", MapsKt.mapOf(TuplesKt.to("screen_view1", "screen_view1")), null, null, null, null, null, null, null, 508, null);
    }
}
