package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Screen view event screen_view1; its one parameter repeats the name.
 */
@Keep
public final class ScreenView1 extends AnalyticsEvent {
    public ScreenView1() {
        super("screen_view1", Maps.mapOf(Pairs.of("screen_view1", "screen_view1")), null, null, null, null, null, null, null, 508, null);
    }
}
