/*
 * Registers a MeasurementEventListener, built from this registry, with the given SDK as soon as it
 * is constructed. It holds the callback, which getCallback exposes, and a set of registered
 * events.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.Set;

public final class AnalyticsEventRegistry {

    private final AnalyticsBridge.AnalyticsListener callback;
    private final AppMeasurementSdk sdk;
    private final MeasurementEventListener listener;
    final Set registeredEvents;

    public AnalyticsEventRegistry(AppMeasurementSdk sdk, AnalyticsBridge.AnalyticsListener callback) {
        this.callback = callback;
        this.sdk = sdk;
        this.listener = new MeasurementEventListener(this);
        sdk.registerOnMeasurementEventListener(this.listener);
        this.registeredEvents = new HashSet();
    }

    static AnalyticsBridge.AnalyticsListener getCallback(AnalyticsEventRegistry registry) {
        return registry.callback;
    }
}
