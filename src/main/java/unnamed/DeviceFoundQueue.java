package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Queues the device-service keys of found devices for processing and keeps the
 * verification state of each key.
 * <p>
 * Each task is fetched by {@link #takeNext()} and processed by a dispatcher thread.
 */
public class DeviceFoundQueue {

  /**
   * 2000 ms, 5000 ms and 30000 ms respectively.
   */
  private static final long SHORT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(2);
  private static final long JOIN_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);
  private static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30);


  private final BlockingQueue<DeviceServiceKey> pendingQueue = new LinkedBlockingQueue<>();
  /**
   * Holds one expiry-tracked state per key; all map changes below run inside synchronized methods.
   */
  private final Map<DeviceServiceKey, VerificationState> verificationStates = new ConcurrentHashMap<>();
  private final long timeoutMs;
  private final TransportManager transport;
  private final DeviceFoundListener listener;
  private final WorkerPool looper;
  /**
   * Null until start2 runs; each start2 replaces it with a new dispatcher.
   */
  private Thread dispatcherThread;

  public DeviceFoundQueue(TransportManager transport, DeviceFoundListener listener) {
    this(transport, listener, DEFAULT_TIMEOUT_MS);
  }

  DeviceFoundQueue(TransportManager transport, DeviceFoundListener listener,
      long timeoutMs) {
    this.timeoutMs = timeoutMs;
    this.transport = transport;
    this.listener = listener;
    looper = new WorkerPool("DeviceFoundVerifier");
  }

  /**
   * Drops all queued keys of one device, whatever service they name.
   */
  private void removeQueuedForDevice(String deviceId) {
    Iterator<DeviceServiceKey> it = pendingQueue.iterator();
    while (it.hasNext()) {
      DeviceServiceKey key = it.next();
      if (deviceId.equals(key.getDeviceId())) {
        it.remove();
      }
    }
  }

  private void removeStateForDevice(String deviceId) {
    Iterator<Map.Entry<DeviceServiceKey, VerificationState>>
        it = verificationStates.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<DeviceServiceKey, VerificationState> entry = it.next();
      DeviceServiceKey key = entry.getKey();
      if (deviceId.equals(key.getDeviceId())) {
        it.remove();
      }
    }
  }

  /**
   * Extract the device-service key from the given devices.
   *
   * @param devices the found devices set
   * @return the set of device-service key
   */
  private Set<DeviceServiceKey> extractDeviceKeys(
      List<Device> devices) {
    Set<DeviceServiceKey> deviceKeys = new HashSet<>();
    for (Device device : devices) {
      // Skip ignored devices and devices without routes.
      if (DeviceUtils.isIgnored(device) || device.getRoutesSize() == 0) {
        continue;
      }
      for (String service : device.getRoutes().keySet()) {
        if (isSupportedService(service)) {
          // Collected in a set, so a key is queued at most once per update.
          deviceKeys.add(new DeviceServiceKey(device.getUuid(), service));
        }
      }
    }
    return deviceKeys;
  }

  private boolean isSupportedService(String service) {
    // Routes named "wfd" are never queued.
    return !"wfd".equals(service);
  }

  /**
   * @return the first item on the queue, waiting until one is available, or null if
   *     interrupted while waiting
   */
  public DeviceServiceKey takeNext() {
    try {
      // Blocks until a key arrives. Catching the InterruptedException clears the thread's
      // interrupt status, so callers see only the null.
      return pendingQueue.take();
    } catch (InterruptedException e) {
      Log2.error("DeviceFoundVerifier", "Interrupted while waiting for next task");
      return null;
    }
  }

  /**
   * Puts a fresh verification state for the given key.
   */
  void putState(DeviceServiceKey key) {
    // Every state expires after the timeout given at construction, 30 s by default.
    VerificationState status = new VerificationState(timeoutMs);
    verificationStates.put(key, status);
  }

  public synchronized void removeDevice(String serial) {
    // Remove queued service names and states of the device
    removeQueuedForDevice(serial);
    removeStateForDevice(serial);
  }

  /**
   * Returns true and records a fresh state if the key has no state yet; otherwise returns
   * whether the recorded {@link VerificationState} has expired.
   */
  public synchronized boolean checkAndMark(DeviceServiceKey key) {
    // The first sighting of a key records a state and returns true. Later calls report expiry
    // without refreshing the stored state.
    VerificationState item = verificationStates.get(key);
    if (item == null) {
      putState(key);
      return true;
    }
    return item.isExpired();
  }

  /**
   * Removes every {@link VerificationState} that has expired.
   */
  public synchronized void removeExpired() {
    Iterator<Map.Entry<DeviceServiceKey, VerificationState>>
        it = verificationStates.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<DeviceServiceKey, VerificationState> entry = it.next();
      VerificationState lastVerifyState = entry.getValue();
      if (lastVerifyState.isExpired()) {
        it.remove();
      }
    }
  }

  public synchronized void removeState(String serial, String service) {
    verificationStates.remove(new DeviceServiceKey(serial, service));
  }

  /**
   * Sets the pending service starter queue.
   *
   * @param devices the found devices set
   */
  public synchronized void setPending(List<Device> devices) {
    // A null list leaves the current queue untouched.
    if (devices == null) {
      return;
    }

    Set<DeviceServiceKey> deviceKeys = extractDeviceKeys(devices);
    // The whole queue is replaced; keys already taken by the dispatcher are unaffected.
    pendingQueue.clear();
    pendingQueue.addAll(deviceKeys);
  }

  public synchronized void start2() {
    // The worker pool is started before the dispatcher that hands it work.
    looper.start(6);
    dispatcherThread = new VerifierDispatcher(this, listener, looper, transport);
    dispatcherThread.start();
  }

  public synchronized void stop() {
    if (dispatcherThread != null) {
      // The interrupt wakes the dispatcher out of takeNext; the join then waits at most 5 s.
      dispatcherThread.interrupt();
      try {
        dispatcherThread.join(JOIN_TIMEOUT_MS);
      } catch (InterruptedException e) {
        Log2.warning("DeviceFoundVerifier", "Interrupted while waiting for dispatcher to quit");
        // Restores the interrupt status cleared by the caught exception.
        Thread.currentThread().interrupt();
      }
    }
    // The pool is stopped after the dispatcher so no new work reaches it while it shuts down.
    looper.stop(SHORT_TIMEOUT_MS, JOIN_TIMEOUT_MS);
  }


}
