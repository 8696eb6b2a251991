package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Class for maintaining services and descriptions for each of them.
 */
public class ServiceStateTracker {
    /**
     * Description of locally discovered device (or null if there is none).
     */
    private Device localDevice;

    /**
     * Registered services (keyed by service id (sid)).
     */
    private final Map<String, ServiceDescription> services;

    /**
     * Enabled flag for each route (service id (sid) -> enabled flag)
     */
    private final Map<String, Boolean> enabledByService;

    /**
     * Services for each device (service id (sid) -> Device)
     */
    private Map<String, Device> devicesByService;

    /**
     * The service identifiers of most recent services
     */
    private LinkedList<String> recentServices;

    /**
     * Constructor.
     *
     * @param local  initial local device description
     */
    public ServiceStateTracker(Device local) {
        // Delegates with no initial service, so the service map starts empty.
        this(local, null);
    }

    /**
     * Constructor.
     *
     * @param local   initial local device description (may be null)
     * @param service initial service description (may be null)
     */
    public ServiceStateTracker(Device local, ServiceDescription service) {
        // A null local device leaves localDevice null; buildDeviceRecord and getMergedDevice then
        // dereference it, so those need a non-null local device.
        if (local != null) {
            // Works on a copy so that clearing routes below does not touch the caller's object.
            localDevice = new Device(local);
            // Clear any current routes
            localDevice.routes = null;
        }

        // Maps all services (sid -> service description)
        services = new HashMap<>();
        if (service != null) {
            services.put(service.getSid(), service);
        }

        // Maps enabled service (sid -> enabled)
        enabledByService = new HashMap<>();

        // Maps devices (sid -> devices)
        devicesByService = new HashMap<>();

        // Keep track of recently connected services
        recentServices = new LinkedList<>();
        // Seeds the priority list so mdns ranks first and tclocal second before any service
        // connects.
        resetPriority();
    }

    /**
     * Updates the enabled flag for the sid.
     *
     * @return whether sid was disabled and now it is enabled or vice versa
     */
    private synchronized boolean setEnabled(String sid, Boolean enabled) {
        // An unknown sid counts as disabled, so enabling a never-seen sid reports a change.
        boolean changed = isEnabled(sid) != enabled;
        if (changed) {
            // The snapshot has to be taken before the put so the before and after sets can be
            // compared.
            SortedSet<String> explorersBefore = getServicesWithCapability("inet");
            enabledByService.put(sid, enabled);

            // Metric failures are logged and swallowed; the enabled flag is already stored, and
            // the change is still reported.
            try {
                // Gather some metrics on what services we discovered on.
                if (enabled && getServiceNames(sid).contains("inet")) {
                    recordServiceMetric(sid);
                }

                SortedSet<String> explorersAfter = getServicesWithCapability("inet");
                // Only the count is compared, so a swap of one inet explorer for another of equal
                // count records no explorer metric.
                if (explorersBefore.size() != explorersAfter.size()) {
                    recordExplorersMetric(explorersAfter);
                }
            } catch (Exception e) {
                Log2.error("DeviceServicesRecord", "Caught error when generating ", e);
            }
        }
        return changed;
    }

    private void recordServiceMetric(String sid) {
        Log2.metric(null,
                buildMetricName(sid),
                Log2.LogMetric.MetricKind.COUNTER,
                1);
    }

    private void recordExplorersMetric(SortedSet<String> explorers) {
        Log2.metric(null,
                buildExplorersMetricName(explorers),
                Log2.LogMetric.MetricKind.COUNTER,
                1);
    }

    /**
     * Compares two routes; a null first route is compared as an empty route.
     *
     * @param d1     one route (may be null)
     * @param d2     other route (may be null)
     * @return whether the routes match
     */
    private static boolean routesMatch(DeviceInfo d1, DeviceInfo d2) {
        // A null first route matches a null second route or one equal to an empty DeviceInfo. A
        // non-null first route is copied before the comparison.
        return d1 == null ? (d2 == null || DeviceProperties.routesEqual(new DeviceInfo(), d2)) : DeviceProperties.routesEqual(d1.copy(), d2);
    }

    /**
     * Moves the sid to the front of the list of most recently used services
     *
     * @param sid service id
     */
    private synchronized void moveToFront(String sid) {
        // Only sids already in the list are moved. An unknown sid is not added, so it can never
        // gain priority this way.
        if (recentServices.remove(sid)) {
            // service was in list
            recentServices.addFirst(sid);
        }
    }

    /**
     * Build a description of the device (including specifying which route to use)
     *
     * @return copy of local description
     */
    private synchronized Device buildDeviceRecord() {
        // Make a copy of the locally discovered device description
        Device remainingDevice = localDevice.copy();

        // Find the first enabled service in priority order
        String sid = firstPrioritizedService(getEnabledServices());

        // If no service is enabled, fall back on the first known service in priority order
        if (sid == null) {
            // Falls back to any sid that has an enabled flag, even a false one, still in recency
            // order.
            sid = firstPrioritizedService(enabledByService.keySet());
        }

        // If there are any services...
        if (sid != null) {
            // Device to which the service points
            Device device = getOrCreateDevice(sid);

            // Plug inet route into copy of local description (replacing any preexisting inet route)
            remainingDevice.putRoute("inet", getRoute(device, "inet"));
        }
        return remainingDevice;
    }

    /**
     * Returns null for a null device, a null or empty route map, or a missing capability.
     */
    private DeviceInfo getRoute(Device device, String capability) {
        if (device == null) {
            return null;
        }

        Map<String, DeviceInfo> routes = device.routes;
        return routes == null || routes.size() == 0 ? null : routes.get(capability);
    }

    /**
     * Remove all enabled routes from the device description
     *
     * @param remainingDevice a copy of the dmgr description
     * @return remainingDevice with the enabled routes deleted
     */
    private Device removeEnabledRoutes(Device remainingDevice) {
        // Edits the passed device's route map in place and returns the same object.
        for (String capability : getEnabledRoutes()) {
            remainingDevice.getRoutes().remove(capability);
        }
        return remainingDevice;
    }

    /**
     * Remove any disabled routes from the device description
     *
     * @param device a copy of the dmgr description
     * @return device with disabled routes deleted
     */
    private Device filterEnabledRoutes(Device device) {
        // An empty route map is returned unchanged after a warning; the warning names the local
        // device, not the argument.
        if (device.getRoutesSize() == 0) {
            String deviceName = DeviceUtils.toLogString(localDevice);
            Log2.warn("DeviceServicesRecord", deviceName + " is enabled but it does not have any routes.");
            return device;
        }

        Map<String, DeviceInfo> routes = device.getRoutes();
        Set<String> enabledRoutes = getEnabledRoutes();

        Iterator<Map.Entry<String, DeviceInfo>> it = routes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, DeviceInfo> route = it.next();
            // A route survives only if some enabled service reports its key as a capability.
            if (!enabledRoutes.contains(route.getKey())) {
                // Removes the route from the device's own map
                it.remove();
            }
        }
        return device;
    }

    /**
     * Collects the enabled services
     *
     * @return enabledServices is a set containing only enabled sids
     */
    private Set<String> getEnabledServices() {
        // Unordered set; callers that need an order go through firstPrioritizedService.
        Set<String> enabledServices = new HashSet<>(enabledByService.keySet().size());
        for (String sid : enabledByService.keySet()) {
            if (enabledByService.get(sid)) {
                enabledServices.add(sid);
            }
        }
        return enabledServices;
    }

    /**
     * Collects the enabled services that have the capability
     *
     * @return enabledServices is a set containing only enabled sids that have the capability
     */
    private SortedSet<String> getServicesWithCapability(String capability) {
        Set<String> enabledServices = getEnabledServices();
        // TreeSet gives a stable sorted order, which buildExplorersMetricName relies on for index
        // positions.
        SortedSet<String> result = new TreeSet<>();
        for (String sid : enabledServices) {
            if (getServiceNames(sid).contains(capability)) {
                result.add(sid);
            }
        }
        return result;
    }

    /**
     * Get the set of enabled routes.
     *
     * @return enabledRoutes is a set containing the union of capabilities of enabled
     * sids
     */
    private Set<String> getEnabledRoutes() {
        Set<String> enabledRoutes = new HashSet<>();
        for (String sid : enabledByService.keySet()) {
            if (enabledByService.get(sid)) {
                // Each enabled sid adds its single channel name, so this is the union of channels.
                enabledRoutes.addAll(getServiceNames(sid));
            }
        }
        return enabledRoutes;
    }

    /**
     * Returns the first sid that is found in the list of recently used sids.
     *
     * @param available sids that are available
     * @return first sid in order than matches an entry of available
     */
    private synchronized String firstPrioritizedService(Set<String> available) {
        // Only sids in recentServices can be returned; enabled sids missing from the list yield
        // null.
        for (String sid : recentServices) {
            if (available.contains(sid)) {
                return sid;
            }
        }

        return null;
    }

    /**
     * Returns the Device for a sid. Creates it if it doesn't exist.
     *
     * @param sid service id
     * @return the device, an empty one if it didn't exist
     */
    private synchronized Device getOrCreateDevice(String sid) {
        // Creating on lookup means every sid queried here stays in devicesByService, even with no
        // routes.
        Device device = devicesByService.get(sid);
        if (device == null) {
            device = new Device();
            devicesByService.put(sid, device);
        }
        return device;
    }

    /**
     * Retrieves capabilities for a service
     *
     * @param sid service id
     * @return list of capabilities, empty if the service doesn't exist
     */
    private List<String> getServiceNames(String sid) {
        // Looks the sid up in the discovery manager singleton. The list has at most one entry, the
        // service's channel.
        ServiceEntry service = getDiscoveryManager().findService(sid);
        if (service == null) {
            return Collections.emptyList();
        } else {
            List<String> serviceNames = new ArrayList<>();
            serviceNames.add(service.getChannel());
            return serviceNames;
        }
    }

    /**
     * Pair of flags returned by compareRoutes: whether anything changed, and whether the inet
     * route went into the tracked device.
     */
    private static class Result {
        boolean changed;
        boolean prioritized;

        public Result(boolean changed, boolean prioritized) {
            this.changed = changed;
            this.prioritized = prioritized;
        }
    }

    /**
     * Compare two routes and update route priority.
     *
     * @param service             description of service whose route has changed (not null)
     * @param local               local device description (may be null)
     * @param remote              remote device description (may be null)
     * @param serviceStateTracker tracker holding the discovered devices (may be null)
     * @return whether anything changed and whether the inet route was merged into the tracked device
     */
    private static Result compareRoutes(ServiceEntry service, Device local, Device remote,
                                                  ServiceStateTracker serviceStateTracker) {

        if (remote == null || local == null) {
            // Nothing to compare
            return new Result(false, false);
        }

        // Properties are merged into local before the route merge, and both outcomes are OR-ed
        // together.
        boolean localRouteChanged = DeviceProperties.mergeProperties(local, remote);

        // The variable named sid holds the channel, and it selects which route is merged.
        String sid = service.getChannel();
        boolean foundPriorityDevice = false;

        // For the inet channel the route is merged into the per-service tracked device, not into
        // the local device.
        if (serviceStateTracker != null && "inet".equals(sid)) {
            // Use what have discovered so far
            Device savedLocal = serviceStateTracker.getOrCreateDevice(service.getSid());

            // A non-short-circuit OR, so mergeRoute always runs even when properties already
            // changed.
            localRouteChanged = DeviceProperties.mergeRoute
                    (savedLocal,
                            remote,
                            sid,
                            true) | localRouteChanged;

            foundPriorityDevice = true;
        } else {
            localRouteChanged = DeviceProperties.mergeRoute
                    (local,
                            remote,
                            sid,
                            true) | localRouteChanged;
        }
        return new Result(localRouteChanged, foundPriorityDevice);
    }

    /**
     * Forces mdns and tclocal to the front of the list of most recent services
     */
    private synchronized void resetPriority() {
        // Clear recently known services
        recentServices.clear();
        // Both are added at the front, so the final order is mdns, then tclocal.
        recentServices.addFirst("tclocal");
        recentServices.addFirst("mdns");
    }

    /**
     * Only the capability argument is checked against inet, not the service's channel.
     */
    private static boolean isLocalInetService(ServiceEntry service, String capability) {
        return "tclocal".equals(service.getSid())
                && "inet".equals(capability);
    }

// PUBLIC INTERFACE

    /**
     * Get whether the service is enabled.
     *
     * @param sid service id
     * @return true if the service exists and is enabled
     */
    public synchronized boolean isEnabled(String sid) {
        // A missing sid reads as false rather than unboxing a null.
        return enabledByService.containsKey(sid) ? enabledByService.get(sid) : false;
    }

    /**
     * Disables an entire service (implies disabling all routes into service too)
     *
     * @param service description
     * @return true if service state changed
     */
    public synchronized boolean disable(ServiceEntry service) {
        boolean result = false;

        String sid = service.getSid();

        // Only an existing, currently enabled sid is disabled. Unknown or already disabled sids
        // return false.
        if (enabledByService.containsKey(sid) && enabledByService.get(sid)) {
            enabledByService.put(sid, false);
            result = true;

            // Once the service is disabled, every tracked device whose inet route differs from
            // this service's device is disabled too.
            if (devicesByService.containsKey(sid)) {
                // Get device to which service is pointing
                Device device = devicesByService.get(sid);

                // Disable all remaining routes to the same device
                disableUnmatchedDevices(device);
            }
        }
        return result;
    }

    /**
     * Disables all services whose inet route does not match the inet route of the device passed in.
     *
     * @param device (not null)
     */
    public synchronized void disableUnmatchedDevices(Device device) {
        // Does nothing when there is no local device.
        if (localDevice != null) {
            // The inet route indicates the unique identity of the device
            DeviceInfo targetInetRoute = getRoute(device, "inet");

            // Disable all routes that do not point back at target
            for (Map.Entry<String, Device> entry : devicesByService.entrySet()) {
                DeviceInfo testInetRoute = getRoute(entry.getValue(), "inet");
                // Entries whose route matches are left as they are; this only disables and never
                // enables.
                if (!routesMatch(targetInetRoute, testInetRoute)) {
                    // May add flags for sids that had none, since every tracked device is visited.
                    enabledByService.put(entry.getKey(), Boolean.FALSE);
                }
            }
        }
    }

    /**
     * Removes a service from the list of services.
     *
     * @param sid service id
     * @return true if service was removed
     */
    public synchronized boolean remove2(String sid) {
        boolean result = false;

        // Only the description map changes; enabled flags and tracked devices for the sid remain.
        if (services.containsKey(sid)) {
            services.remove(sid);
            result = true;
        }
        return result;
    }

    /**
     * Enables a service and compares its route with the remote device. The service is moved to
     * the front of the priority list when it changed state and its inet route was merged, unless
     * it is the local inet service.
     *
     * @param service description
     * @param remote  description
     * @return true if service state changed OR state of route changed
     */
    public synchronized boolean enable(ServiceEntry service, Device remote) {
        // Enable service
        boolean serviceChangedState = setEnabled(service.getSid(), true);

        // Compare routes and see if must change priority
        Result result = compareRoutes(service, localDevice, remote, this);

        // Needs all three conditions: the state flipped to enabled, the route was inet, and the
        // service is not tclocal.
        if (serviceChangedState && result.prioritized && !isLocalInetService(service, "inet")) {
            // Move connected service to front of deque (skip local service)
            moveToFront(service.getSid());
        }

        // Reports true if either the enabled flag or the merged routes changed.
        return serviceChangedState || result.changed;
    }

    /**
     * Registers a new service (fails if a matching description is already there).
     *
     * @param service service description
     * @return true if service was added
     */
    public synchronized boolean add(ServiceDescription service) {
        boolean result = false;

        String sid = service.getSid();
        // An existing sid is replaced only when its description does not match.
        if (services.containsKey(sid)) {
            // Check if the new service description is different
            if (!(services.get(sid).matches(service))) {
                services.put(sid, service);
                result = true;
            }
        } else {
            services.put(sid, service);
            result = true;
        }

        return result;
    }

    /**
     * Obtains the local dmgr description with remote dmgr routes.
     *
     * @param onlyIfEnabled if true, return the description filtered to enabled routes, but only
     *                      when a service is enabled; if false, return it unfiltered
     * @return local description (or null if onlyIfEnabled and nothing is enabled)
     */
    public synchronized Device getDevices(boolean onlyIfEnabled) {
        Device disenfrancised = null;
        Device remainingDevice = buildDeviceRecord();

        // Always true when the local device needs service filtering, even with nothing enabled.
        boolean enabledState = hasEnabledService();

        // With onlyIfEnabled set and nothing enabled, null is returned.
        if (enabledState && onlyIfEnabled) {
            disenfrancised = filterEnabledRoutes(remainingDevice);
        } else if (!onlyIfEnabled) {
            disenfrancised = remainingDevice;
        }

        return disenfrancised;
    }

    /**
     * Return a device view with all discovered routes included
     *
     * @return copy of the local device with all routes
     */
    public synchronized Device getMergedDevice() {
        // Synchronized like the other public methods; a null localDevice throws here.
        Device merged = localDevice.copy();
        Map<String, DeviceInfo> mergedRoutes = new HashMap<>();
        for (Map.Entry<String, Device> device : devicesByService.entrySet()) {
            Map<String, DeviceInfo> discoveredRoutes = device.getValue().getRoutes();
            if (discoveredRoutes != null) {
                for (Map.Entry<String, DeviceInfo> discoveredRoute : discoveredRoutes.entrySet()) {
                    // Keyed by capability, as every other route map is.
                    mergedRoutes.put(discoveredRoute.getKey(), discoveredRoute.getValue());
                }
            }
        }
        Map<String, DeviceInfo> localRoutes = localDevice.getRoutes();
        if (localRoutes != null) {
            for (Map.Entry<String, DeviceInfo> localRoute : localRoutes.entrySet()) {
                // Local routes are applied last, so they overwrite a discovered route of the same
                // capability.
                mergedRoutes.put(localRoute.getKey(), localRoute.getValue());
            }
        }
        merged.setRoutes(mergedRoutes);
        return merged;
    }

    public synchronized Device getRemainingDevice() {
        Device disenfrancised = null;
        Device remainingDevice = buildDeviceRecord();

        boolean enabledState = hasEnabledService();

        // Returns the record with the enabled capabilities removed, leaving only routes no enabled
        // service covers.
        if (enabledState) {
            disenfrancised = removeEnabledRoutes(remainingDevice);
        } else {
            disenfrancised = remainingDevice;
        }

        return disenfrancised;
    }

    /**
     * Build the metric name string which contains the explorer sid, prefixed with 'INET_DISCOVERY_'
     *
     * @param sid service id
     * @return the metric name string
     */
    String buildMetricName(String sid) {
        // e.g. sid "mdns" gives "INET_DISCOVERY_mdns".
        return String.format(
                "%s%s",
                "INET_DISCOVERY_",
                sid);
    }

    /**
     * Builds the metric name from the explorer sids and an index mapping of their inet routes.
     */
    String buildExplorersMetricName(SortedSet<String> explorers) {

        StringBuilder sb = new StringBuilder();
        // Empty input yields "INET_EXPLORERS_NONENONE".
        if (explorers.size() == 0) {
            sb.append("NONE");
        } else {
            for (String explorer : explorers) {
                // Each sid is followed by an underscore, e.g. "a_b_".
                sb.append(explorer).append("_");
            }
        }

        StringBuilder indexSb = new StringBuilder();
        if (explorers.size() == 0) {
            indexSb.append("NONE");
        } else {
            DeviceInfo[] exploringRoutes = new DeviceInfo[explorers.size()];
            int i = 0;
            for (String sid: explorers) {
                // May create empty tracked devices for explorers that have none.
                exploringRoutes[i] = getRoute(getOrCreateDevice(sid), "inet");
                ++i;
            }

            // map each route to the first earlier route for which routesMatch is false, else to itself
            int routeCount = explorers.size();
            int [] mapping = new int[routeCount];
            // Example: routes R0, R1 equal to R0, and R2 different from R0 give "0.1.0". Index 1
            // keeps its own index because its only earlier route matches; index 2 maps to 0, the
            // first earlier route that does not match.
            for(i = 0; i < routeCount; ++i){
                mapping[i] = i;
                boolean matchFound = false;
                for(int j = 0; (j < i) && (!matchFound); ++j){
                    if(!routesMatch(exploringRoutes[i], exploringRoutes[j])) {
                        mapping[i] = j;
                        matchFound = true;
                    }
                }
                if (i != 0) {
                    indexSb.append(".");
                }
                indexSb.append(mapping[i]);
            }
        }

        return String.format("%s%s%s", "INET_EXPLORERS_", sb, indexSb);
    }


    /**
     * Package-private, so a subclass can supply a different manager.
     */
    DiscoveryManager2 getDiscoveryManager() {
        return DiscoveryManager2.getInstance();
    }

    /**
     * Get all services if the enabled state matches. If the local device requires filtering,
     * only allowed services are returned.
     *
     * @param returnIfEnabled if true then report services if enabled
     * @return list of services (may be empty)
     */
    public synchronized List<ServiceDescription> getFilteredServices(boolean returnIfEnabled) {
        List<ServiceDescription> availableServices = new ArrayList<>();

        // Services are returned only when the enabled state equals the flag; otherwise the list is
        // empty.
        if (hasEnabledService() == returnIfEnabled) {
            // With filtering on, a service must pass both the service check and the access-level
            // check.
            if (DeviceUtils.requiresServiceFiltering(localDevice)) {
                for (ServiceDescription service : services.values()) {
                    if (DeviceUtils.isServiceAllowed(service)
                            && DeviceUtils.isAccessLevelAllowed(service.getAccessLevel()))
                    {
                        availableServices.add(service);
                    }
                }
            } else {
                availableServices.addAll(services.values());
            }
        }

        return availableServices;
    }

    public synchronized ServiceDescription getService(String sid) {
        return services.get(sid);
    }

    /**
     * Returns description (if any) of a service if filter matches enabled state.
     *
     * @param sid             service id
     * @param returnIfEnabled whether to return service if enabled
     * @return description or null
     */
    public synchronized ServiceDescription getServiceIfEnabled(boolean returnIfEnabled, String sid) {
        ServiceDescription match = null;

        // Same gate as getFilteredServices: a mismatch returns null even when the sid exists.
        if (hasEnabledService() == returnIfEnabled) {
            match = services.get(sid);
        }
        return match;
    }

    /**
     * Returns a list of all services.
     *
     * @return list of services (may be empty)
     */
    public synchronized List<ServiceDescription> getAllServices() {
        // A fresh list, so callers may change it without touching the map.
        List<ServiceDescription> availableServices = new ArrayList<>();
        availableServices.addAll(services.values());
        return availableServices;
    }

    /**
     * Returns whether any service is enabled; always true if the local device requires
     * service filtering.
     *
     * @return whether there are any enabled services
     */
    public synchronized boolean hasEnabledService() {

        // Filtering devices always count as having an enabled service.
        if (DeviceUtils.requiresServiceFiltering(localDevice)){
            return true;
        }

        Iterator<String> it = enabledByService.keySet().iterator();
        while(it.hasNext()){
            if (enabledByService.get(it.next())) {
                return true;
            }
        }
        return false;
    }

}
