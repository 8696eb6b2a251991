/*
 * Builds the "control_action" event, which carries the pressed control's label under the key
 * "control_button".
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class ControlAction extends AnalyticsEvent {
    public ControlAction(String controlButton) {
        super("control_action", MapsKt.mapOf(TuplesKt.to("control_button", requireParameter(controlButton, "controlButton"))), null, null, null, null, null, null, null, 508, null);
    }

    /**
     * Throws through Kotlin's parameter check, naming controlButton, when given null.
     */
    private static String requireParameter(String value, String key) {
        Intrinsics.checkNotNullParameter(value, key);
        return value;
    }
}
