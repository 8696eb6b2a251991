/*
 * Collects analytics event listeners and forwards log calls, first to placeholder sinks and later
 * to real ones once the connector loader delivers an AnalyticsConnector. The lambdas from
 * getLogger and getEventSink read the volatile logger and eventSink fields on each call, so they
 * follow whichever objects are current. While the sink is a BreadcrumbListenerStub, added
 * listeners are also buffered in pendingListeners. When a listener registration on the connector
 * succeeds, the buffered listeners are registered into a new CompositeEventSink, and both fields
 * are swapped under the object's lock.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 管理分析监听器注册和事件转发
 *
 * 此类管理Crashlytics当前如何从Firebase Analytics获取数据，
 * 并支持将分析事件记录到Firebase Analytics中。
 */
public class AnalyticsListenerRegistrar {
  @NonNull private final Loader<AnalyticsConnector> analyticsProvider;

  /**
   * Replaced by the DeferredEventDispatcher when registration succeeds. It is volatile because
   * logEvent reads it without taking the lock.
   */
  @NonNull private volatile LogEventHandler logger;

  @NonNull private volatile EventSink eventSink;

  /**
   * Filled only while eventSink is the stub, and replayed into the composite sink once the
   * connector is ready.
   */
  @GuardedBy("this")
  @NonNull private final List<AnalyticsEventListener> pendingListeners;

  public AnalyticsListenerRegistrar(
          @NonNull Loader<AnalyticsConnector> analyticsProvider) {
    this(analyticsProvider, new BreadcrumbListenerStub(), new NoOpLogEventHandler());
  }

  public AnalyticsListenerRegistrar(
          @NonNull Loader<AnalyticsConnector> analyticsProvider,
          @NonNull EventSink eventSink,
          @NonNull LogEventHandler logger) {
    this.analyticsProvider = analyticsProvider;
    this.eventSink = eventSink;
    this.pendingListeners = new ArrayList<>();
    this.logger = logger;

    // Runs last, so every field, pendingListeners included, is assigned before the load callback
    // can touch it.
    subscribeToConnector();
  }


  private void subscribeToConnector() {
    analyticsProvider.load(
            analyticsConnector ->
                    onConnectorAvailable(analyticsConnector));
  }

  private void logEvent(String name, Bundle bundle) {
    logger.log(name, bundle);
  }

  private void addListener(AnalyticsEventListener listener) {
    synchronized (this) {
      // After the swap the sink is no longer the stub, so later listeners go straight to the
      // composite sink and are not buffered.
      if (eventSink instanceof BreadcrumbListenerStub) {
        pendingListeners.add(listener);
      }
      // The listener is also registered with whatever sink is current, whether stub or composite.
      eventSink.register(listener);
    }
  }

  private void onConnectorAvailable(
          ValueProvider provider) {
    CrashlyticsLogger.getInstance().log("AnalyticsConnector now available.");
    // The provider's value is cast to AnalyticsConnector. Any other type throws ClassCastException
    // here.
    AnalyticsConnector connector = (AnalyticsConnector) provider.get();
    AnalyticsConnectorWrapper analytics = new AnalyticsConnectorWrapper(connector);
    ListenerRegistrar registrar = new ListenerRegistrar();

    // A null registration means both origins were refused, so the placeholder sink and logger stay
    // in place.
    if (registerCrashlyticsListener(connector, registrar) != null) {
      CrashlyticsLogger.getInstance().log("Registered Firebase Analytics listener.");
      CompositeEventSink compositeEventSink = new CompositeEventSink();
      // The new logger passes events to the analytics wrapper through a dispatcher built with a
      // 500 millisecond setting.
      DeferredEventDispatcher deferredEventDispatcher =
              new DeferredEventDispatcher(
                      analytics,
                      500,
                      TimeUnit.MILLISECONDS);

      // The replay and the field swap hold the same lock as addListener, so a concurrent add
      // cannot slip into the stub after the list has been read.
      synchronized (this) {
        for (AnalyticsEventListener listener : pendingListeners) {
          compositeEventSink.register(listener);
        }

        registrar.setSink(compositeEventSink);
        registrar.setDispatcher(deferredEventDispatcher);

        eventSink = compositeEventSink;
        logger = deferredEventDispatcher;
      }
    } else {
      CrashlyticsLogger.getInstance()
              .warn(
                      "Could not register Firebase Analytics listener; "
                              + "a listener is already registered.");
    }
  }

  /**
   * 尝试向提供的 AnalyticsConnector 实例注册监听器。
   *
   * <p>先使用 "clx" 来源注册；失败时再使用 "crash" 来源。
   */
  private static AnalyticsConnector.ListenerRegistration registerCrashlyticsListener(
          @NonNull AnalyticsConnector analyticsConnector, @NonNull ListenerRegistrar listener) {
    AnalyticsConnector.ListenerRegistration crashlyticsListenerRegistration =
            analyticsConnector.registerListener("clx", listener);
    if (crashlyticsListenerRegistration == null) {
      CrashlyticsLogger.getInstance()
              .log("Could not register AnalyticsConnectorListener with Crashlytics origin.");
      crashlyticsListenerRegistration =
              analyticsConnector.registerListener("crash", listener);
      if (crashlyticsListenerRegistration != null) {
        CrashlyticsLogger.getInstance()
                .warn(
                        "A new version of the Google Analytics for Firebase SDK is now available. "
                                + "For improved performance and compatibility with Crashlytics, "
                                + "please update to the latest version.");
      }
    }
    // Null here means neither origin accepted the listener. onConnectorAvailable reports that case
    // as a listener already being registered.
    return crashlyticsListenerRegistration;
  }

  @NonNull
  public LogEventHandler getLogger() {
    // The lambda calls logEvent rather than capturing the current logger, so calls made after the
    // swap reach the dispatcher.
    return (name, bundle) -> logEvent(name, bundle);
  }

  @NonNull
  public EventSink getEventSink() {
    // Like getLogger, this routes through addListener on each call, so it always uses the current
    // sink and its buffering rule.
    return listener -> addListener(listener);
  }
}
