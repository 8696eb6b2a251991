package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Maintains a map of Device to known Services vs Account/UUID. Any changes are communicated to the
 * listener. Additionally, responsible for filtering services based on the status of the Network.
 */
public class DiscoveryManager2 {
  private static final String TAG = "DiscoveryManager2";
  private final ServiceCache registry;
  // guarded by lock; routes whose updates are not accepted because they are being removed
  private List<String> activeServices;
  // to prevent multiple concurrent updates to the activeServices field during network state
  // changes and stop
  private final Object lock;
  private final DiscoveryListener listener;
  // Account hint of the last local device record; null means no account.
  // If the account hint returned by DeviceUtils.getLocalDevice() differs from this one, an
  // account change has happened.
  private String lastAccount = null;

  public DiscoveryManager2(DiscoveryListener l) {
    this.registry = new ServiceCache();
    this.activeServices = new ArrayList<>();
    this.lock = new Object();
    listener = l;
  }

  /**
   * Removes the filtered routes from every cached device and notifies the listener of the devices
   * affected.
   *
   * <p>Must be called under lock mutex.
   */
  private void flushChanges() {
    // An empty filter list does nothing and never calls the listener.
    List<MergeResult> lost;
    if (!activeServices.isEmpty()) {
      lost = registry.removeServices(activeServices);
      if (!lost.isEmpty()) {
        listener.onDevicesChanged(lost);
      }
    }
  }

  /**
   * Merges a single record received on the given channel.
   *
   * @param channel channel for which the update occurred
   * @param command Record to insert.
   */
  public void addRecord(ServiceEntry channel, RemoteFileInfo command) {
    // Wraps the single record in a list so it follows the same filtering and locking as a batch.
    List<RemoteFileInfo> l = new ArrayList<>();
    l.add(command);
    mergeRecords(channel, l);
  }

  /**
   * The listener is called while the lock is held, so a listener must not block on another thread
   * that needs this lock. If the channel's route is filtered, the whole batch is dropped.
   */
  public void mergeRecords(ServiceEntry channel, List<RemoteFileInfo> updates) {
    List<MergeResult> updated;

    // Prevent mutation of active services
    synchronized (lock) {
      // prevent update for any route that is in the process of being removed
      if (activeServices.contains(channel.getRouteId())) {
        return;
      }
      updated = registry.mergeAll(channel, updates);
      if (!updated.isEmpty()) {
        listener.onDevicesChanged(updated);
      }
    }
  }

  /** Returns a copy of the cached device record with the given UUID, or null if there is none. */
  public DeviceRecord getDevice(String account) {
    // Reads without the manager lock; ServiceCache guards the lookup with its own entryLock.
    return registry.getAccount(account);
  }

  /**
   * Returns the cached records that have the given service.
   *
   * @param service name of the service to look for
   */
  List<RemoteFileInfo> getRecords(String service) {
    synchronized (lock) {
      return registry.findRecords(service);
    }
  }

  /**
   * Exposed so subclasses can hold the same lock as the merge and filter methods.
   */
  protected Object getLock() {
    return lock;
  }

  public void onNetworkChanged(NetworkEvent event) {
    Log2.debug(TAG, "onNetworkEvent: " + event);

    // The filter list is rebuilt from empty, so filters from earlier events don't pile up.
    // Disconnected filters inet and cloud; connected without local access filters inet; fully
    // connected filters nothing, and routes removed earlier come back only when channels merge
    // them again.
    synchronized (lock) {
      // prevent mutation while we are changing list contents
      activeServices.clear();
      if (!event.isConnected()) {
        activeServices.add("inet");
        activeServices.add("cloud");
      } else if (!event.isLocalConnected()) {
        activeServices.add("inet");
      }
      flushChanges();
    }
  }

  /**
   * Reads and writes lastAccount without the lock. Nothing happens unless the account hint
   * changed; null to null counts as no change.
   */
  public void refreshAccount() {
    String lastSeenAccount = this.lastAccount;

    DeviceRecord localDevice = DeviceUtils.getLocalDevice(false);
    lastAccount = localDevice.getAccountHint();
    if (!StringUtils.areEqual(lastSeenAccount, lastAccount)) {
      List<ServiceEntry> list =
          ChannelManager.getInstance().getChannels();
      ServiceEntry tcomm = null;
      for (ServiceEntry e : list) {
        // Only the first channel named "tcomm" is refreshed, and it is refreshed before the
        // listener is told about the local device.
        if ("tcomm".equals(e.getName())) {
          tcomm = e;
          break;
        }
      }
      if (tcomm != null) {
        tcomm.refresh();
      }

      synchronized (lock) {
        listener.onLocalDeviceChanged(localDevice);

        // every cached device is reported again, without its cloud route
        List<MergeResult> lost = registry.refreshAll();
        if (!lost.isEmpty()) {
          listener.onDevicesChanged(lost);
        }
      }
    }
  }

  /**
   * Reset device discovery state: reports the local device to the listener, remembers its
   * account hint and clears the list of filtered routes.
   */
  public void resetState() {
    // lastAccount is updated here so the next refreshAccount compares against this device's hint,
    // without re-reporting cached devices.
    DeviceRecord localDevice = DeviceUtils.getLocalDevice(false);
    listener.onLocalDeviceChanged(localDevice);

    lastAccount = localDevice.getAccountHint();

    // With the filter list empty, updates on every route are accepted again.
    synchronized (lock) {
      activeServices.clear();
    }
  }

  /**
   * Tells the DM to stop service discovery: the inet and cloud routes are filtered and removed
   * from every cached device, and the listener is notified of the devices affected.
   */
  public void stop() {
    Log2.info(TAG, "stop");
    // inet and cloud stay filtered until onNetworkChanged or resetState clears the list.
    synchronized (lock) {
      activeServices.clear();
      activeServices.add("inet");
      activeServices.add("cloud");
      flushChanges();
    }
  }

  /** Cache of device records merged from multiple channels, keyed by UUID. */
  private static class ServiceCache {
    // map Device.UUID -> DeviceRecord merged from multiple sources
    private Map<String, CacheEntry> entries = new HashMap<>();

    /**
     * entryLock guards writes to entries and the single-record lookup. listLock serializes merges,
     * searches and bulk edits. Where both are held, listLock is always taken first; keep that
     * order to avoid deadlock.
     */
    private final Object entryLock = new Object();
    private final Object listLock = new Object();

    private static class CacheEntry {
      private DeviceRecord account;
      // one map entry per service id
      private Map<String, ServiceDescription> services;

      public CacheEntry(DeviceRecord account, Map<String, ServiceDescription> services) {
        this.account = account;
        this.services = services;
      }

      public DeviceRecord getAccount() {
        return account;
      }

      public Map<String, ServiceDescription> getServices() {
        return services;
      }
    }

    /**
     * The device record goes through deepCopy; the ServiceDescription objects are added as they
     * are.
     */
    private RemoteFileInfo toRecord(CacheEntry entry) {
      RemoteFileInfo entry2 = new RemoteFileInfo();
      entry2.setDevice(entry.getAccount().deepCopy());
      for (ServiceDescription svc : entry.getServices().values()) {
        entry2.addService(svc);
      }
      return entry2;
    }

    /**
     * Safe-copies the found account from the registry, by UUID
     *
     * @param uuid primary key for lookup
     * @return null if no records found, DeviceRecord otherwise
     */
    public DeviceRecord getAccount(String uuid) {
      synchronized (entryLock) {
        CacheEntry record = entries.get(uuid);
        // Returns a deep copy so callers cannot change the cached record.
        return record == null ? null : record.getAccount().deepCopy();
      }
    }

    /**
     * Returns copies of the device records that have the service name
     *
     * @param svcName name of the service by which to filter the search
     * @return empty List if none, otherwise one record per device, holding only that service
     */
    public List<RemoteFileInfo> findRecords(String svcName) {
      List<RemoteFileInfo> l = new ArrayList<>();
      synchronized (listLock) {
        for (CacheEntry it : entries.values()) {
          if (it.getServices().containsKey(svcName)) {
            // Each result holds only the requested service, not the device's full service list.
            List<ServiceDescription> filtered = new ArrayList<ServiceDescription>(1);
            filtered.add(it.getServices().get(svcName));
            l.add(new RemoteFileInfo(it.getAccount().deepCopy(), filtered));
          }
        }
        return l;
      }
    }

    /**
     * Merges a device record and its services received on one channel into the cache.
     *
     * <p>Case 1: incoming device is not in the cache; really just copies the incoming record to
     * the cache.
     *
     * <p>Case 2: incoming device is in the cache; merges the device record fields and the
     * service lists.
     *
     * @param channel channel the record came from
     * @param src incoming device record
     * @param p incoming services
     * @return the changes, or null if nothing changed
     */
    public MergeResult merge2(ServiceEntry channel, DeviceRecord src, List<ServiceDescription> p) {
      // src must hold a route under channel.getRouteId(); a new device's route is dereferenced
      // directly. Returns null when nothing changed, and mergeAll skips those results.
      MergeResult result = new MergeResult();

      // inbound services; dedupe immediately
      Map<String, ServiceDescription> services =
          ServiceMerger.toServiceMap(p, DeviceUtils.getConfigVersion(src));

      // The merged record is built in tmp and stored only if the result reports a change.
      DeviceRecord tmp = new DeviceRecord();

      synchronized (listLock) {
        CacheEntry val = entries.get(src.getUuid());
        if (val == null) {
          // new device; all of its services are found
          ServiceMerger.mergeServices(/* olds */ null, /* news */ services, result);
          result.deviceChanged = true;

          ServiceMerger.copyAccount(src, /* target */ tmp);
          result.addRoute(channel.getRouteId());

          Route toInsert = src.getRoutes().get(channel.getRouteId());
          Route toInsert2 = toInsert.deepCopy();
          // A copied inet route has its URI blanked and its secure port unset.
          ServiceMerger.resetInetService(toInsert2, channel.getRouteId());
          tmp.putToRoutes(channel.getRouteId(), toInsert2);

        } else {
          // merge into cached device
          ServiceMerger.mergeServices(val.getServices(), services, result);
          result.deviceChanged = ServiceMerger.mergeAccounts(val.getAccount(), src, tmp);
          // copy the cached routes; the cloud route is dropped when there is no account hint
          for (Map.Entry<String, Route> it : val.getAccount().getRoutes().entrySet()) {
            // The cached cloud route is dropped, and reported as a changed route, when the merged
            // account hint is null.
            if (tmp.getAccountHint() == null && it.getKey().equals("cloud")) {
              result.addRoute("cloud");
            } else {
              tmp.putToRoutes(it.getKey(), it.getValue());
            }
          }

          // The channel's own route is reported as changed only when it was added or one of its
          // fields changed.
          if (ServiceMerger.mergeServiceEntry(tmp, src, channel.getRouteId())) {
            result.addRoute(channel.getRouteId());
          }
        }

        // final answer or stay mum
        if (result.hasChanges()) {
          // The stored services are exactly this update's map. Cached services missing from it
          // were reported lost above, even if another channel had supplied them.
          CacheEntry cached = new CacheEntry(tmp, services);
          result.record = toRecord(cached);

          synchronized (entryLock) {
            entries.put(tmp.getUuid(), cached);
          }
          Log2.info(TAG, "merge() " + channel.getName() + " " + result.toString());

        } else {
          Log2.info(TAG, "merge() " + channel.getName() + " noChanges uuid=" + src.getUuid());
          result = null;
        }
      } // listLock

      return result;
    }

    /**
     * Merges a list of records that came from one channel.
     *
     * @param channel the channel with which the record entries are to be associated
     * @param services Immutable list
     * @return the results of the merges that changed something
     */
    public List<MergeResult> mergeAll(ServiceEntry channel, List<RemoteFileInfo> services) {
      List<MergeResult> changes = new ArrayList<>();

      // Holding listLock across the loop applies the whole batch without another merge
      // interleaving. merge2 takes the same lock again, which Java monitors allow.
      synchronized (listLock) {
        for (RemoteFileInfo s : services) {
          MergeResult delta = merge2(channel, s.getDevice(), s.getServices());
          if (delta != null) {
            changes.add(delta);
          }
        }
      }

      return changes;
    }

    /**
     * Reports every cached device as changed, after removing its cloud route and its
     * tcommDeviceSerial property.
     *
     * @return one result per cached device
     */
    public List<MergeResult> refreshAll() {
      // Unlike merge2, this edits the cached records in place. Every device is reported with
      // deviceChanged true, even when it had no cloud route or serial.
      synchronized (listLock) {
        synchronized (entryLock) {
          List<MergeResult> answer = new ArrayList<>(entries.size());
          for (CacheEntry it : entries.values()) {
            MergeResult r = new MergeResult();
            r.deviceChanged = true;
            Route cloudroute = it.getAccount().getRoutes().remove("cloud");
            if (cloudroute != null) {
              r.addRoute("cloud");
            }
            ServiceMerger.removeSerial(it.getAccount());
            r.record = toRecord(it);
            answer.add(r);
          }

          return answer;
        }
      }
    }

    /**
     * Removes the given routes from every cached device.
     *
     * @param serviceNames non-null list of route keys
     * @return one result per device that lost a route
     */
    public List<MergeResult> removeServices(List<String> serviceNames) {
      List<MergeResult> answer = new ArrayList<MergeResult>();

      synchronized (listLock) {
        synchronized (entryLock) {
          for (CacheEntry it : entries.values()) {
            MergeResult r = new MergeResult();
            for (String s : serviceNames) {
              Route removed = it.getAccount().getRoutes().remove(s);
              if (removed != null) {
                r.addRoute(s);
              }
            }
            // routesChanged is non-null only if addRoute was called, so only devices that lost a
            // route are reported.
            if (r.routesChanged != null) {
              r.record = toRecord(it);
              answer.add(r);
            }
          }
        }
        return answer;
      }
    }
  }

  /** Helpers for merging device records and services received from various sources. */
  private static class ServiceMerger {
    /**
     * Copies the services supported at the given config version into a map keyed by service id.
     *
     * @param p the public records inbound from the network
     * @return a simple map, sid--> Service
     */
    public static Map<String, ServiceDescription> toServiceMap(
        List<ServiceDescription> p, int configVersion) {
      Map<String, ServiceDescription> answer = new HashMap<>();
      for (ServiceDescription it : p) {
        if (DeviceUtils.isServiceSupported(it, configVersion)) {
          answer.put(it.getSid(), it);
        }
      }

      return answer;
    }

    /**
     * Simple copy for discrete DeviceRecord fields, including the uuid field.
     *
     * @param src - must go through accessors for transitive copy
     * @param target - must go through accessors for transitive copy
     */
    public static void copyAccount(DeviceRecord src, DeviceRecord target) {
      // Routes are not copied here; the caller adds them.
      target.setUuid(src.getUuid());

      target.setFriendlyName(src.getFriendlyName());
      target.setAccountHint(src.getAccountHint());
      target.setFamilyHint(src.getFamilyHint());
      target.setCdsId(src.getCdsId());
      target.setDeviceType(src.getDeviceType());
      target.setExtProtocolVersion(src.getExtProtocolVersion());

      // A null exInfo is replaced with an empty DeviceConfig, so records built here always carry
      // exInfo.
      if (src.getExInfo() != null) {
        target.setExInfo(src.getExInfo().deepCopy());
      } else {
        target.setExInfo(new DeviceConfig());
      }
    }

    /**
     * Computes the found, lost and changed services between the cached and the incoming
     * services.
     *
     * @param olds services previously seen
     * @param news services just received
     * @param addTo result to which the found, lost and changed services are added
     */
    public static void mergeServices(
        Map<String, ServiceDescription> olds,
        Map<String, ServiceDescription> news,
        MergeResult addTo) {
      // Example: olds {a, b} and news {b, c} give found {c} and lost {a}. b is changed only if its
      // version, security or friendly name differ. With olds null, every new service is found.
      Map<String, ServiceDescription> deleted = new HashMap<>();
      Map<String, ServiceDescription> added = new HashMap<>();
      Map<String, ServiceDescription> changed = new HashMap<>();

      if (olds != null) {
        deleted.putAll(olds);
      }
      if (news != null) {
        added.putAll(news);
      }

      if (olds != null) {
        for (String key : olds.keySet()) {
          added.remove(key);
        }
      }

      if (news != null) {
        for (Map.Entry<String, ServiceDescription> it : news.entrySet()) {
          // present in both: not lost; check whether it changed
          ServiceDescription o = deleted.remove(it.getKey());
          if (o != null) {
            ServiceDescription n = it.getValue();
            boolean changed2 =
                n.getVersion() != o.getVersion()
                    || n.getSecurity() != o.getSecurity()
                    || !StringUtils.areEqual(n.getFriendlyName(), o.getFriendlyName());
            if (changed2) {
              Log2.info(
                  TAG,
                  "service changed;"
                      + " old="
                      + o
                      + " new="
                      + n);
              changed.put(it.getKey(), n);
            }
          }
        }
      }

      // Empty maps leave the result fields null, so hasChanges sees only real differences.
      if (!added.isEmpty()) {
        addTo.foundServices = added;
      }
      if (!deleted.isEmpty()) {
        addTo.lostServices = deleted;
      }
      if (!changed.isEmpty()) {
        addTo.changedServices = changed;
      }
    }

    /**
     * Merges the fields of two records of the same device into a third one.
     *
     * @param existing the cached record
     * @param next the record with newer data
     * @param add record receiving the merged fields
     * @return true if any field was taken from next or the extended info changed
     */
    public static boolean mergeAccounts(
        DeviceRecord existing, DeviceRecord next, DeviceRecord add) {

      // Returns false if next brought nothing new, even though add was still filled in.
      boolean answer = false;
      DeviceRecord[] choices = {existing, next};

      // UUID is always the latest
      add.setUuid(next.getUuid());

      // each selector is 1 when the value of next is taken
      int selector = (stringChanged(existing.getFriendlyName(), next.getFriendlyName()) ? 1 : 0);
      add.setFriendlyName(choices[selector].getFriendlyName());
      answer |= selector != 0;

      // Unlike the other fields, the account hint follows next whenever the two differ. Example:
      // existing "a" and next null give null and count as a change.
      selector = 1 ^ (StringUtils.areEqual(existing.getAccountHint(), next.getAccountHint()) ? 1 : 0);
      add.setAccountHint(choices[selector].getAccountHint());
      answer |= selector != 0;

      selector = (stringChanged(existing.getFamilyHint(), next.getFamilyHint()) ? 1 : 0);
      add.setFamilyHint(choices[selector].getFamilyHint());
      answer |= selector != 0;

      selector = (stringChanged(existing.getCdsId(), next.getCdsId()) ? 1 : 0);
      add.setCdsId(choices[selector].getCdsId());
      answer |= selector != 0;

      selector = (intChanged(existing.getDeviceType(), next.getDeviceType()) ? 1 : 0);
      add.setDeviceType(choices[selector].getDeviceType());
      answer |= selector != 0;

      selector = (intChanged(existing.getExtProtocolVersion(), next.getExtProtocolVersion()) ? 1 : 0);
      add.setExtProtocolVersion(choices[selector].getExtProtocolVersion());
      answer |= selector != 0;

      // start out with existing's exInfo, then merge next's into it
      add.setExInfo(existing.getExInfo().deepCopy());

      answer |= mergeConfig(add, next);

      return answer;
    }

    /**
     * Combines the changed properties of the Route objects and returns a flag indicating whether
     * any change was made.
     *
     * <p>NB: Doesn't deepcopy anything.
     *
     * @param top the route being updated
     * @param next record which will attempt to overwrite various fields in top
     */
    private static boolean mergeServiceProps(Route top, Route next) {
      boolean answer = false;

      // A null address in next keeps the current one. Ports are overwritten whenever they differ,
      // including with 0.
      if (next.ipv4 != null && !next.ipv4.equals(top.ipv4)) {
        top.ipv4 = next.ipv4;
        answer = true;
      }
      if (next.ipv6 != null && !next.ipv6.equals(top.ipv6)) {
        top.ipv6 = next.ipv6;
        answer = true;
      }

      if (next.getUnsecurePort() != top.getUnsecurePort()) {
        top.setUnsecurePort(next.getUnsecurePort());
        answer = true;
      }

      if (next.getSecurePort() != top.getSecurePort()) {
        top.setSecurePort(next.getSecurePort());
        answer = true;
      }

      return answer;
    }

    /**
     * Merges the route named key of ref into target, inserting a copy if target has no such
     * route.
     *
     * @return a true value indicates that target was changed
     */
    public static boolean mergeServiceEntry(DeviceRecord target, DeviceRecord ref, String key) {

      // A target with no route map, or without this key, gets a copy of ref's route; ref must hold
      // that key.
      if (target.getRoutes() == null || !target.getRoutes().containsKey(key)) {
        // route not tracked before; insert a copy of the incoming one
        Route copy = ref.routes.get(key).deepCopy();
        resetInetService(copy, key);
        target.putToRoutes(key, copy);
        return true;
      } else {
        return mergeServiceProps(target.routes.get(key), ref.routes.get(key));
      }
    }

    /**
     * Removes the tcommDeviceSerial property from the extended info of the record.
     *
     * @param top
     * @return a flag indicating a non-empty value was removed
     */
    private static boolean removeSerial(DeviceRecord top) {
      boolean answer = false;

      DeviceConfig config = top.getExInfo();
      if (config != null) {
        ConfigBundle bundle = config.getBundle();
        if (bundle != null) {
          Map<String, String> map = bundle.getProperties();
          // Returns true only if a non-empty serial was actually removed.
          if (map != null && !StringUtils.isEmpty(map.remove("tcommDeviceSerial"))) {
            answer = true;
          }
        }
      }

      return answer;
    }

    private static boolean mergeConfig(DeviceRecord top, DeviceRecord latest) {
      boolean answer = false;

      // A top without exInfo takes a copy of latest's exInfo whole and reports a change without
      // comparing fields.
      if (top.getExInfo() == null) {
        if (latest.getExInfo() != null) {
          top.setExInfo(latest.getExInfo().deepCopy());
          return true;
        } else {
          top.setExInfo(new DeviceConfig());
        }
      }

      DeviceConfig config2 = latest.getExInfo();
      if (config2 == null) {
        // assume configInfo should not be destroyed by incomplete update
      } else {
        DeviceConfig config1 = top.getExInfo();
        if (stringChanged(config1.getDeviceClass(), config2.getDeviceClass())) {
          config1.setDeviceClass(config2.getDeviceClass());
          answer = true;
        }
        if (stringChanged(config1.getManufacturer(), config2.getManufacturer())) {
          config1.setManufacturer(config2.getManufacturer());
          answer = true;
        }
        if (stringChanged(config1.getModel(), config2.getModel())) {
          config1.setModel(config2.getModel());
          answer = true;
        }
        if (stringChanged(config1.getOsMajor(), config2.getOsMajor())) {
          config1.setOsMajor(config2.getOsMajor());
          answer = true;
        }
        if (stringChanged(config1.getOsMinor(), config2.getOsMinor())) {
          config1.setOsMinor(config2.getOsMinor());
          answer = true;
        }
        if (stringChanged(config1.getPlatform(), config2.getPlatform())) {
          config1.setPlatform(config2.getPlatform());
          answer = true;
        }

        if (mergeProperties(config1, config2)) {
          answer = true;
        }
      }

      return answer;
    }

    /**
     * Only the route named "inet" is changed; other routes pass through untouched.
     */
    public static void resetInetService(Route svc, String name) {
      if (name.equals("inet")) {
        svc.setUri("");
        svc.unsetSecurePort();
      }
    }

    /**
     * An empty or null new value never counts as a change. Example: ("x", "") is false, (null,
     * "x") is true.
     */
    private static boolean stringChanged(String old, String change) {
      return !StringUtils.isEmpty(change) && !StringUtils.areEqual(old, change);
    }

    /**
     * 0 means unset, so a 0 in the new record never replaces a cached value.
     */
    private static boolean intChanged(int old, int change) {
      return change != 0 && old != change;
    }

    /**
     * Copies the changed non-empty properties of next into top; if top has no properties, takes
     * the whole property bundle of next.
     *
     * @param top the DeviceConfig object to which we attempt to mutate the properties if necessary
     * @param next the DeviceConfig object whose properties we want to check out
     */
    private static boolean mergeProperties(DeviceConfig top, DeviceConfig next) {
      // Keys present only in top are kept, and empty values in next never overwrite.
      boolean answer = false;

      ConfigBundle b2 = next.getBundle();
      Map<String, String> p2 = null;
      if (b2 != null) {
        p2 = b2.getProperties();
      }
      if (p2 != null && !p2.isEmpty()) {
        String key;
        String v2;
        ConfigBundle b1 = top.getBundle();
        Map<String, String> p1 = null;
        if (b1 != null) {
          p1 = b1.getProperties();
        }
        if (p1 != null && !p1.isEmpty()) {
          for (Iterator<String> it = p2.keySet().iterator(); it.hasNext(); ) {
            key = it.next();
            v2 = p2.get(key);
            String v1 = p1.get(key);
            if (stringChanged(v1, v2)) {
              b1.putProperty(key, v2);
              answer = true;
            }
          }
        } else {
          // picks up the first set of properties
          top.setBundle(b2);
          answer = true;
        }
      }
      return answer;
    }
  }

  //
  // result of a merge: the merged device record and the lists of its
  // * changed services
  // * newly found services
  // * and lost services.
  //
  static class MergeResult {
    /**
     * Each field stays null until there is something to report; hasChanges relies on that.
     */
    private List<String> routesChanged = null;

    private Map<String, ServiceDescription> foundServices = null;

    private Map<String, ServiceDescription> lostServices = null;

    private Map<String, ServiceDescription> changedServices = null;

    private RemoteFileInfo record;
    private boolean deviceChanged;

    private void addRoute(String svcId) {
      if (routesChanged == null) {
        routesChanged = new ArrayList<>();
      }
      routesChanged.add(svcId);
    }

    RemoteFileInfo getRecord() {
      return record;
    }

    List<String> getRoutes() {
      return routesChanged == null ? Collections.<String>emptyList() : routesChanged;
    }

    Map<String, ServiceDescription> getChangedServices() {
      return changedServices == null
          ? Collections.<String, ServiceDescription>emptyMap()
          : changedServices;
    }

    Map<String, ServiceDescription> getFoundServices() {
      return foundServices == null
          ? Collections.<String, ServiceDescription>emptyMap()
          : foundServices;
    }

    Map<String, ServiceDescription> getLostServices() {
      return lostServices == null
          ? Collections.<String, ServiceDescription>emptyMap()
          : lostServices;
    }

    boolean hasChanges() {
      return foundServices != null
          || lostServices != null
          || deviceChanged
          || routesChanged != null
          || changedServices != null;
    }

    boolean isDeviceChanged() {
      return deviceChanged;
    }

    @Override
    public String toString() {
      // record must be set before this is called; merge2 sets it before logging.
      StringBuffer answer =
          new StringBuffer("MergeResult")
              .append(" uuid=")
              .append(record.getDevice().getUuid())
              .append(" acct=")
              .append(record.getDevice().getAccountHint())
              .append(" deviceChanged=")
              .append(deviceChanged)
              .append(" routesChanged=")
              .append(getRoutes())
              .append(" svcFound=")
              .append(getFoundServices().keySet())
              .append(" svcLost=")
              .append(getLostServices().keySet());

      answer.append(" svcs=[");
      // Only the counts are compared. For a new device every service is found, so the list would
      // repeat svcFound.
      if (getFoundServices().size() == record.getServices().size()) {
        answer.append("<same_as_found>]");
      } else {
        for (ServiceDescription s : record.getServices()) {
          answer.append(s.getSid()).append(" ");
        }
        answer.append("]");
      }

      answer.append(" svcChanged=").append(getChangedServices().keySet()).toString();

      return answer.toString();
    }
  }
}
