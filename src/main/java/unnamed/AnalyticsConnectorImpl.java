/*
 * Exposes a process-wide analytics connector that wraps an AppMeasurementSdk. getInstance builds
 * the single instance under a class lock, and may subscribe to DataCollectionEvent so later flag
 * changes reach the SDK. The logging and property methods run AnalyticsValidator checks first,
 * return silently when any check fails, and only then delegate to measurementSdk. registerListener
 * keeps at most one delegate per origin name, and only for "fiam" and "clx". The query methods
 * pass straight through, except that getConditionalUserProperties converts the returned bundles
 * with AnalyticsValidator.fromBundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Concrete implementation of {@link AnalyticsConnector} that wraps AppMeasurementSdk. */
public class AnalyticsConnectorImpl implements AnalyticsConnector {

  /**
   * Volatile so that the unlocked first null check in getInstance sees a fully constructed object
   * (double-checked locking).
   */
  private static volatile AnalyticsConnector instance = null;

  @VisibleForTesting final AppMeasurementSdk measurementSdk;
  /**
   * Maps an origin name to its AnalyticsEventRegistry or AnalyticsEventBridge delegate; as a
   * ConcurrentHashMap it accepts no null keys or values.
   */
  @VisibleForTesting final Map listeners;

  AnalyticsConnectorImpl(AppMeasurementSdk measurementSdk) {
    Preconditions.checkNotNull(measurementSdk);
    this.measurementSdk = measurementSdk;
    this.listeners = new ConcurrentHashMap<>();
  }

  /**
   * Returns an instance of {@link AnalyticsConnector}.
   *
   * @param firebaseApp The {@link FirebaseApp} to associate with Analytics.
   * @param context The application context.
   * @param subscriber The data subscriber to provide to the analytics SDK for data collection
   *     updates.
   * @return An instance of {@link AnalyticsConnector}.
   */
  @NonNull
  @RequiresPermission(
      allOf = {
        "android.permission.INTERNET",
        "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.WAKE_LOCK"
      })
  @KeepForSdk
  public static AnalyticsConnector getInstance(
      @NonNull FirebaseApp firebaseApp,
      @NonNull Context context,
      @NonNull EventBroker subscriber) {

    Preconditions.checkNotNull(firebaseApp);
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(subscriber);
    // Requires that the context yields an application context, although the passed context itself
    // is what goes to zzef.zzg below.
    Preconditions.checkNotNull(context.getApplicationContext());
    // The outer check skips the lock once the instance exists; the inner check stops two threads
    // that both saw null from each building an instance.
    if (instance == null) {
      synchronized (AnalyticsConnectorImpl.class) {
        if (instance == null) {
          Bundle options = new Bundle(1);
          // Only when firebaseApp.u() is true is the subscriber registered and the option set;
          // otherwise the options bundle stays empty.
          if (firebaseApp.u()) {
            // The executor runs each delivery on the calling thread.
            subscriber.subscribe(
                DataCollectionEvent.class,
                runnable -> runnable.run(),
                (event) -> {
                  boolean dataCollectionEnabled = event.getPayload().enabled;
                  // Taking the class lock makes a handler on another thread wait until getInstance
                  // has assigned instance; checkNotNull throws if instance is still null.
                  synchronized (AnalyticsConnectorImpl.class) {
                    ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance))
                        .measurementSdk.zza(dataCollectionEnabled);
                  }
                });
            // Passes firebaseApp.t() to the SDK as its initial default under
            // "dataCollectionDefaultEnabled".
            options.putBoolean("dataCollectionDefaultEnabled", firebaseApp.t());
          }
          instance =
              new AnalyticsConnectorImpl(zzef.zzg(context, null, null, null, options).zzd());
        }
      }
    }
    return instance;
  }

  private final boolean hasListener(@NonNull String name) {
    // An empty name never counts as registered, and a name counts only if it maps to a non-null
    // delegate.
    return !name.isEmpty() && listeners.containsKey(name) && listeners.get(name) != null;
  }

  @Override
  @KeepForSdk
  public void setConditionalUserProperty(
      @NonNull ConditionalUserProperty conditionalUserProperty) {
    // An invalid property is dropped without an exception.
    if (!AnalyticsValidator.isValidConditionalUserProperty(conditionalUserProperty)) {
      return;
    }
    measurementSdk.setConditionalUserProperty(AnalyticsValidator.toBundle(conditionalUserProperty));
  }

  @Override
  @KeepForSdk
  public void logEvent(@NonNull String origin, @NonNull String name, @NonNull Bundle params) {
    // Substitutes an empty bundle so that the validators and prepareEventParams always get a
    // non-null one.
    if (params == null) {
      params = new Bundle();
    }
    // The checks run in order: origin, then event name with params, then whether this origin may
    // log the event; the first failure returns without logging.
    if (!AnalyticsValidator.isValidOrigin(origin)) {
      return;
    }
    if (!AnalyticsValidator.isValidEvent(name, params)) {
      return;
    }
    if (!AnalyticsValidator.isEventAllowed(origin, name, params)) {
      return;
    }
    // Runs on the same bundle that is then handed to the SDK.
    AnalyticsValidator.prepareEventParams(origin, name, params);
    measurementSdk.logEvent(origin, name, params);
  }

  @Override
  @KeepForSdk
  public void setUserProperty(
      @NonNull String origin, @NonNull String name, @NonNull Object value) {
    if (!AnalyticsValidator.isValidOrigin(origin)) {
      return;
    }
    if (!AnalyticsValidator.isUserPropertyAllowed(origin, name)) {
      return;
    }
    measurementSdk.setUserProperty(origin, name, value);
  }

  @Override
  @KeepForSdk
  public void clearConditionalUserProperty(
      @NonNull @Size(min = 1, max = 24) String name,
      @NonNull String refactoredName,
      @NonNull Bundle params) {
    // The refactored name is validated as an event together with params only when it is non-null;
    // a null one passes straight through.
    if (refactoredName != null) {
      if (!AnalyticsValidator.isValidEvent(refactoredName, params)) {
        return;
      }
    }
    measurementSdk.clearConditionalUserProperty(name, refactoredName, params);
  }

  @Override
  @NonNull
  @KeepForSdk
  @WorkerThread
  public Map<String, Object> getUserProperties(boolean includeInternal) {
    // Null origin and name are passed.
    return measurementSdk.getUserProperties(/* origin= */ null, /* name= */ null, includeInternal);
  }

  @Override
  @NonNull
  @KeepForSdk
  @WorkerThread
  public ListenerRegistration registerListener(
      @NonNull String name, @NonNull EventCallback eventCallback) {
    Preconditions.checkNotNull(eventCallback);
    // Invalid names, names already registered, and names other than "fiam" or "clx" all yield null
    // instead of an exception.
    if (!AnalyticsValidator.isValidOrigin(name)) {
      return null;
    }
    if (hasListener(name)) {
      return null;
    }
    AppMeasurementSdk sdk = this.measurementSdk;
    Object delegate = null;
    if ("fiam".equals(name)) {
      delegate = new AnalyticsEventRegistry(sdk, eventCallback);
    } else if ("clx".equals(name)) {
      delegate = new AnalyticsEventBridge(sdk, eventCallback);
    }
    if (delegate != null) {
      // The delegate is stored before returning, so a second call with the same name stops at
      // hasListener and returns null.
      listeners.put(name, delegate);
      return new ListenerRegistration() {};
    }
    return null;
  }

  @Override
  @WorkerThread
  @KeepForSdk
  public int getMaxUserProperties(@NonNull @Size(min = 1) String origin) {
    return measurementSdk.getMaxUserProperties(origin);
  }

  @Override
  @NonNull
  @WorkerThread
  @KeepForSdk
  public List<ConditionalUserProperty> getConditionalUserProperties(
      @NonNull String refactoredName, @NonNull @Size(min = 1L, max = 23L) String name) {
    // Each bundle maps to one property in the same order; an empty SDK result gives an empty list.
    List<Bundle> values = measurementSdk.getConditionalUserProperties(refactoredName, name);

    List<ConditionalUserProperty> properties = new ArrayList<>();
    for (Bundle bundle : values) {
      properties.add(AnalyticsValidator.fromBundle(bundle));
    }
    return properties;
  }
}
