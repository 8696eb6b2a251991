/*
 * Builds the "local_network_grant" event with one parameter whose key and value are both
 * "local_network_grant"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class LocalNetworkGrant extends AnalyticsEvent {
    public LocalNetworkGrant() {
        super("local_network_grant", MapsKt.mapOf(TuplesKt.to("local_network_grant", "local_network_grant")), null, null, null, null, null, null, null, 508, null);
    }
}
