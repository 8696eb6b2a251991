package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import unnamed.Intrinsics;
import unnamed.Maps;
import unnamed.Pairs;

/**
 * Failed connection event carrying the app version under the key app_version.
 */
@Keep
public final class ConnectFail extends AnalyticsEvent {
    public ConnectFail(String appVersion) {
        super("connect_fail", Maps.mapOf(Pairs.of("app_version", requireParameter(appVersion, "appVersion"))), null, null, null, null, null, null, null, 508, null);
    }

    /**
     * Rejects a null version with an exception naming appVersion.
     */
    private static String requireParameter(String value, String key) {
        Intrinsics.checkNotNullParameter(value, key);
        return value;
    }
}
