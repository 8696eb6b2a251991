/*
 * Connects a listener to the measurement SDK: the constructor stores the listener and SDK, wraps
 * this bridge in an EventForwarder and registers it for measurement events.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventBridge {
  private final MeasurementConnector.AnalyticsListener callback;
  private final AppMeasurementSdk measurementSdk;
  private final EventForwarder eventForwarder;

  public AnalyticsEventBridge(AppMeasurementSdk appMeasurementSdk, MeasurementConnector.AnalyticsListener analyticsListener) {
      this.callback = analyticsListener;
      this.measurementSdk = appMeasurementSdk;
      EventForwarder eventForwarder = new EventForwarder(this);
      this.eventForwarder = eventForwarder;
      // Both fields are assigned before registration, so an event delivered at once finds them
      // set.
      appMeasurementSdk.registerOnMeasurementEventListener(eventForwarder);
  }

  /**
   * Exposes the private listener to other code in this package.
   */
  static MeasurementConnector.AnalyticsListener getCallback(AnalyticsEventBridge analyticsEventBridge) {
      return analyticsEventBridge.callback;
  }

}
