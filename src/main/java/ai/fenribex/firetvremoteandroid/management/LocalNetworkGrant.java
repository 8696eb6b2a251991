package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Records a grant of local network access; the parameter repeats the event name.
 */
@Keep
public final class LocalNetworkGrant extends AnalyticsEvent {
    public LocalNetworkGrant() {
        super("local_network_grant", Maps.mapOf(Pairs.of("local_network_grant", "local_network_grant")), null, null, null, null, null, null, null, 508, null);
    }
}
