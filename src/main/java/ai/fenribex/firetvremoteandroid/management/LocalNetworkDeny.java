/*
 * Builds the "local_network_deny" event with one parameter whose key and value are both
 * "local_network_deny"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class LocalNetworkDeny extends AnalyticsEvent {
    public LocalNetworkDeny() {
        super("local_network_deny", MapsKt.mapOf(TuplesKt.to("local_network_deny", "local_network_deny")), null, null, null, null, null, null, null, 508, null);
    }
}
