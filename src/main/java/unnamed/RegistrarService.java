/*
 * Tracks local services (startable, system and dynamically registered), records which of them are
 * active, and dispatches registrar callbacks to registered listeners while handing discovery,
 * search and announcement work to an explorer manager. A startable service is launched on demand
 * by startAndWait, which blocks on the service object until registerService puts an active record
 * for it and calls notifyAll on that same object. The activeServices map is the shared state: its
 * keys decide whether a service counts as running, and it is read by launch, channel lookup and
 * app-id queries. Announcements only happen after start() and stop empties the active records, the
 * announced records and the callbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the records of local and discovered services and dispatches
 * the registrar callbacks ({@link RegistrarCallbacks}).
 */
public class RegistrarService extends ServiceBase implements RegistryClient {
	/**
	 * Both are set once in the static initializer. Every callback description is a deep copy of
	 * callbackTemplate.
	 */
	private static ServiceDescription defaultDescription, callbackTemplate;
	/**
	 * Route keys that block notification: a device with any of these route keys gets no removal
	 * callback for a restricted service.
	 */
	private static final Set<String> blockedKeys = new HashSet<String>();
	/**
	 * The same factory is passed to the callback manager on every listener add and invocation. Its
	 * monitor also guards callbackCounter.
	 */
	private static RegistrarCallbacks.Factory.Default callbackRegistry = new RegistrarCallbacks.Factory.Default();
	/**
	 * Changed only inside nextCallbackId under the lock on callbackRegistry, so callback ids are
	 * unique across all instances.
	 */
	private static volatile long callbackCounter = 0;
    /**
     * Holds the records to announce. A true result from addRecords makes the caller reannounce.
     */
    private RecordManager recordManager;
	private ServiceStore serviceStore;
	/**
	 * Keyed by sid. Each StartableService object is also the monitor that startAndWait waits on
	 * and that registerService notifies.
	 */
	Map<String, StartableService> startableServices;
	private Map<String, ServiceDefinition> serviceDefinitions;
	/**
	 * System services, keyed by service id.
	 */
	Map<String, ServiceDescription> systemServices;
	/**
	 * Services registered at runtime that are not startable. They are appended to the local
	 * device's list in getServicesForDevice.
	 */
	Map<String, ServiceDescription> registeredServices;
	/**
	 * A sid present here counts as running. startAndWait, getInternalChannel and getAppId all
	 * decide from its keys.
	 */
	Map<String, ServiceRecord> activeServices;
	/**
	 * A plain HashSet, so every access synchronizes on the set itself. It holds the sids whose
	 * start() has already been issued, so that concurrent launchers wait instead of starting the
	 * service again.
	 */
	private Set<String> launchingServices;

	private CallbackManager callbackManager;
	private DiscoveryListener discoveryManager;
	private ExplorerManager explorerManager;
	/**
	 * Guards announceDiscoveryRecords. It is set by start() and cleared by stop().
	 */
	private boolean started = false;
    /**
     * Increases by one each time the local device differs from the one seen in the previous
     * buildDeviceResult call.
     */
    private int revision = 0;

    /**
     * The previous device to compare against.
     */
    private Device previousDevice = null;

    /**
     * Every map is concurrent except launchingServices. The managers are built in dependency
     * order: the callback manager, then the discovery listener that uses it, then the explorer
     * manager that uses the discovery listener.
     */
    public RegistrarService(){
       recordManager = new RecordManager();
       serviceStore = new ServiceStore();
       startableServices = new ConcurrentHashMap<String, StartableService>();
       serviceDefinitions = new ConcurrentHashMap<String, ServiceDefinition>();
       systemServices = new ConcurrentHashMap<String, ServiceDescription>();
       registeredServices = new ConcurrentHashMap<String, ServiceDescription>();
       activeServices = new ConcurrentHashMap<String,  RegistrarService.ServiceRecord>();
       launchingServices = new HashSet<String>();

       // manager init
       callbackManager = new CallbackManager(getRequiredInterfaces());
       // Needs the callback manager built on the line above, and is itself needed by the explorer
       // manager.
       discoveryManager = new DiscoveryListener(this, callbackManager);
       explorerManager = new ExplorerManager(this, discoveryManager);
    }
   	
	static {
		// Static initializers run in text order, so blockedKeys and callbackRegistry declared
		// above already exist when this block fills them.
		initDefaults();
		initBlockedKeys();
	}

	/**
	 * Add a list of service definitions, keyed by their id.
	 */
	private void addServiceDefinitions(List<? extends ServiceDefinition> serviceDefinitions) {
		// Null entries are skipped. A later definition with the same id replaces an earlier one.
		for (ServiceDefinition sd : serviceDefinitions) {
			if(sd != null) {
				this.serviceDefinitions.put(sd.getId(), sd);
			}
		}
	}

	/**
	 * Returns only the descriptions that are new or changed; the caller hands them to the record
	 * manager. Services failing isValidService are logged and left out, so they never become
	 * startable.
	 */
	private List<ServiceDescription> addStartableServices(
			List<? extends StartableService> startableServices) {
		List<ServiceDescription> newFoundServices = new ArrayList<ServiceDescription>();
		for (StartableService ss : startableServices) {
			ServiceDescription desc = ss.getDescription();
			String sid = desc.getSid();
			if(!isValidService(ss)) {
				Log2.warning("RegistrarService", String.format("Ignoring invalid service %s from package %s", sid, ss.getAppId()));
				continue;
			}
			// If the sid is already active with a deep-equal description, the service is skipped,
			// so reinstalling unchanged triggers no reannounce. A changed description replaces the
			// startable entry and the stored description.
			ServiceRecord sr = activeServices.get(sid);
			if(sr != null){
				// Skip services whose description has not changed.
				if(sr.description.deepEquals(desc)) {
					Log2.debug("RegistrarService", "Re-installing with no change, ignore, sid=" + sid);
					continue;
				}
			}
			Log2.info("RegistrarService", String.format("Adding startable service %s from package %s", sid, ss.getAppId()));
			this.startableServices.put(sid, ss);
			this.saveDescription(desc);
			newFoundServices.add(desc);
		}
		return newFoundServices;
	}

	/*
	 * Removes the active services whose id contains the given owner id.
	 */
	private void cleanupCallbacks(String ownerId) {
		// Matches the owner id as a substring anywhere in the sid. For example, owner "x1" removes
		// the key "wlink_cb_4_x1". Removing entries while iterating the key set of a
		// ConcurrentHashMap does not throw.
		for(String key : activeServices.keySet()) {
			if(key.contains(ownerId)) {
				Log2.debug("RegistrarService", "Cleaning up callback with id :"+ key);
				this.removeActiveService(key);
			}
		}
	}

	/**
	 * Returns false when no caller app id is available, so registration of a startable service
	 * fails in that case.
	 */
	private boolean isSameCaller(StartableService ss) {
		String caller = currentAppId();
		return (caller != null) && caller.equals(ss.getAppId());
	}

	/**
	 * Returns the value before the increment: the first call yields 0, the next 1, and so on.
	 */
	private long nextCallbackId() {
		synchronized (RegistrarService.callbackRegistry) {
			long id = callbackCounter;
			callbackCounter++;
			return id;
		}
	}

	private ServiceDescription createCallbackDescription(String sid, int type, short clazz, int versionMajor) {
		ServiceDescription callbackDesc = callbackTemplate.deepCopy();
		// Builds the sid as the prefix, the id and an optional suffix. With id 7 and sid "abc" it
		// becomes "wlink_cb_7_abc"; with an empty sid it becomes "wlink_cb_7".
		callbackDesc.setSid("wlink_cb_" + nextCallbackId() + (StringUtil.isEmpty(sid) ? "" : "_" + sid));
		callbackDesc.setType(type);
		callbackDesc.setServiceClass(clazz);
		callbackDesc.setVersionMajor(versionMajor);
		return callbackDesc;
	}

	/**
	 * Prefers the app id of the connection TransportServer reports as current, and uses the
	 * platform's own app id otherwise.
	 */
	private String currentAppId() {
		Transport currentConnection = TransportServer.getCurrentConnection();
		if (currentConnection != null) {
			String appId = currentConnection.getAppId();
			return appId;
		} else {
			// Without a current connection the platform's app id is used.
			String appId = PlatformCoreManager.getInstance().getAppId();
			return appId;
		}
	}

	/**
	 * API_LEVEL1 looks the cached device up in the service store through getDevice, which throws
	 * if it is absent. API_LEVEL2 uses the explorer device cache and throws if it is absent. Any
	 * other level leaves the cached device null.
	 */
	private ConnectionInfo buildDeviceResult(String cachedUuid, TransportFactory.ApiLevel apiLevel) throws ConnectFailedException {
		ConnectionInfo result = new ConnectionInfo();
		Device d = DeviceUtils.getLocalDevice(true);

        // The first call only stores the device. For example, local devices A, A, B across three
        // calls give revisions 0, 0, 1.
        if (previousDevice != null &&
                !previousDevice.deepEquals(d)) {
            ++revision;
        }
        previousDevice = d;

        result.setRevision(revision);
        result.setLocalDevice(d);
		Device cachedDevice = null;
		switch(apiLevel) {
		case API_LEVEL1:
			cachedDevice = getDevice(cachedUuid);
			break;
		case API_LEVEL2:
			cachedDevice = getExplorerManager().getDeviceCache().getDevice(cachedUuid);
			if(cachedDevice == null) {
				throw new ConnectFailedException("No device in DM2 with uuid=" + cachedUuid); 
			}
			break;
		default:
			break;
		}
		result.setCachedDevice(cachedDevice);
		result.setStoreInfo(this.serviceStore.getStoreInfo());
		return result;
	}

	/**
	 * Re-announces the discovery records on a separate thread.
	 */
	private void reannounce(final boolean hackChallenge) {
		ThreadUtils.m("RegistrarService_reAnnounce", new Runnable() {
			@Override
			public void run() {
				// The flag is passed through as the force argument.
				announceDiscoveryRecords(hackChallenge);
			}
		});
	}

	/*
	 * Invokes the callbacks registered for the given interface, skipping
	 * those that should not be notified about the device.
	 */
	private synchronized <N, T extends ServiceClient> void registerCallbacks(Class<?> clazz,
			ClientFactory<T> ccc, ServiceConnection.ConnectionCallback<N> cc, String serviceAddress, String id) {
		// Unlike invokeCallbacks, each listener is first checked with shouldNotify. Both methods
		// synchronize on this, so callback dispatches never run concurrently.
		for (CallbackInfo ci : callbackManager.getCallbacks(clazz)) {
			if(!shouldNotify(ci, serviceAddress, id)) {
				Log2.debug("RegistrarService", "Registrar callback skipped, callback=" + DeviceUtils.describeCallback(ci) + " for device :" + serviceAddress);
				continue;
			}
			callbackManager.invoke(ci, cc);
		}
	}

	private void invokeServiceAddedCallback(
			final Device device, 
			final ServiceDescription description,
			final String callbackId) {
		// Invalid input is logged and dropped without throwing. Added events reach every listener
		// with no shouldNotify filtering.
		if(device==null || description==null) {
			Log2.error("RegistrarService", "Invalid service input for invokeServiceAddedCallback. " +
					   "localDevice: " +  (device==null ? "nullDevice" : device.uuid)
					   + ", description : " + (description==null ? "nullDescription" : description.sid));
			return;
		}
		Log2.perf("RegistrarService", "RegistrarCallBack_ServiceAdded", "Perf Logging", Log2.LogMetric.PerfPhase.START);
		// One callback object is shared by all listeners. The callback manager calls onConnected
		// with each listener's proxy, or onError on failure.
		ServiceConnection.ConnectionCallback<RegistrarCallbacks.Listener> callback = 
				new ServiceConnection.ConnectionCallback<RegistrarCallbacks.Listener> (){
			@Override
			public void onConnected(RegistrarCallbacks.Listener service)
					throws ConnectFailedException {
				service.serviceAdded(device, description, callbackId);
			}

			@Override
			public void onError(int error) throws ConnectFailedException {
				Log2.error("RegistrarService", "Failed to connect to service added callback: " + error);
			}
		};
		this.invokeCallbacks(RegistrarCallbacks.class, callbackRegistry, callback);
	}


	/**
	 * Invoke service removed callbacks with device, service description and
	 * callback id.
	 * @param device
	 * @param description
	 * @param callbackId
	 */
	private void invokeServiceRemovedCallback(
			final Device device, 
			final ServiceDescription description,
			final String callbackId) {
		// Only the device and the callback id are checked; the description is used afterwards for
		// its sid.
		if(device==null || callbackId ==null) {
			Log2.error("RegistrarService", "Invalid service input for invokeServiceRemovedCallback. " +
					   "device: " +  (device==null ? "nullDevice" : device.uuid)
					   + ", description : " + (description==null ? "nullDescription" : description.sid));
			return;
		}
		Log2.perf("RegistrarService", "RegistrarCallBack_ServiceRemoved", "Perf Logging", Log2.LogMetric.PerfPhase.START);
		ServiceConnection.ConnectionCallback<RegistrarCallbacks.Listener> callback = 
				new ServiceConnection.ConnectionCallback<RegistrarCallbacks.Listener> (){
			@Override
			public void onConnected(RegistrarCallbacks.Listener callbackProxy)
					throws ConnectFailedException {
				callbackProxy.serviceRemoved(device, description, callbackId);
			}

			@Override
			public void onError(int error) throws ConnectFailedException {
				Log2.error("RegistrarService", "Failed to connect to service removed callback: " + error);
			}
		};
		// The device uuid and sid let registerCallbacks skip listeners that must not hear about a
		// restricted service on a device with a blocked route.
		registerCallbacks(RegistrarCallbacks.class, 
				callbackRegistry, callback, 
				device.getUuid(), description.getSid());
	}

	/**
	 * Check if the current application is allowed to access capabilities
	 * @param sid service id to check capability against. 
	 */
	private boolean isServiceAllowed(String sid) {
		// Returns false when the platform has no CapabilityChecker feature, so privileged services
		// are rejected there.
		CapabilityChecker cc= PlatformCoreManager.getInstance().getFeature(CapabilityChecker.class);
		return (cc != null) && cc.supports(sid);
	}

	private boolean isStartableService(ServiceDescription sd) {
		return startableServices.containsKey(sd.getSid());
	}

	private boolean isSystemService(ServiceDescription sd) {
		return systemServices.containsKey(sd.getSid());
	}

	/**
	 * Check whether the service registration is for a valid service. 
	 * @param ss startable service that requested for registration. 
	 * @return  true if you are allowed to register for the service. 
	 */
	private boolean isValidService(StartableService ss) {
		// A service that requires privileged access is only valid if the
		// app is allowed to provide it.
		boolean bValid =  true;
		ServiceDescription data = ss.getDescription();
		// Only privileged descriptions are checked, against the service's app id. All other
		// descriptions pass.
		if(requiresSecurity(data)) {
			bValid = isServiceAllowed(ss.getAppId());
		}
		return bValid;
	}

	/**
	 * Add an active service record. 
	 * @param ids transport ids the service is reachable on. 
	 * @param value service that is being registered. 
	 * @param appId app that owns the service.
	 */
	private void addActiveService(List<String> ids, ServiceDescription value, String appId) {
		Log2.info("RegistrarService", String.format("Registering service %s from package %s", value.getSid(), appId));		
		// hostedLocally is computed once here from the ids. Registering the same sid again
		// replaces the whole record.
		activeServices.put(value.getSid(), new ServiceRecord(value, ids, containsLocalApp(ids), appId));
	}

	/**
	 * Drops both the active record and the description stored for the local device.
	 */
	public void removeActiveService(final String serviceId) {
		activeServices.remove(serviceId);
		removeServiceData(serviceId);
	}

	private void saveDescription(ServiceDescription sd) {
		serviceStore.addService(sd, DeviceUtils.getLocalDevice(false));
	}

	private void removeServiceData(String serviceId) {
		serviceStore.removeService(DeviceUtils.getLocalDeviceUuid(), serviceId);
	}

	private boolean requiresSecurity(ServiceDescription value) {
		return ServiceUtils.matchesAccessLevel(value.getAccessLevel(), AccessLevel.PRIVILEGED);
	}

	private boolean containsLocalApp(List<String> ids) {
		// True as soon as one id equals the local channel id.
		String appId = AppContext.getInstance().getLocalChannelId();
		for(String id : ids) {
			if(id.equals(appId)) {
				return true;
			}
		}
		return false;
	}

	private static void initBlockedKeys() {
		blockedKeys.add("inet");
		blockedKeys.add("cloud");
	}

	private static void initDefaults() {
		defaultDescription = DeviceUtils.createDefaultDescription();
		callbackTemplate = new ServiceDescription();
		// Every callback description copied from this template inherits the hidden access level
		// and this flags value.
		callbackTemplate.accessLevel = AccessLevel.HIDDEN.getValue();
		callbackTemplate.flags = 1;
	}

	/*
	 * Whether we should notify the device
	 * 
	 * return true iff (Not a restricted service OR No blocked route)
	 */
    private boolean shouldNotify(CallbackInfo ci, String uuid, String id) {
	    // A non-restricted id returns true without looking up the device. A restricted id is
	    // reported only when isDeviceUnrestricted finds no blocked route.
	    return !isRestrictedService(id) || isDeviceUnrestricted(uuid, blockedKeys);
	}

	/**
	 * Qualifies the description's name with the registrar service suffix.
	 */
	private void qualifyServiceId(ServiceDescription serviceDescription) {
		// Changes friendlyName in place on the caller's object; the sid is left as it is.
		serviceDescription.friendlyName = DeviceUtils.qualify(serviceDescription.friendlyName, "RegistrarService");
	}

	/**
	 * Checks run in order: null, a taken system sid, a callback name, then security. For example,
	 * security NONE with access level ALL passes; a non-NONE security value, or an access level
	 * other than ALL, HIDDEN or LOCAL, fails unless an AuthTokenProvider feature is present.
	 */
	private void validateRegistration(ServiceDescription sd) throws ConnectFailedException {
		if(sd == null) {
			throw new ConnectFailedException("Cannot register null service description");
		}
		if(isSystemService(sd)) {
			throw new ConnectFailedException("Cannot register taken system service names. Service name :" + sd.getSid());
		}
		if(DeviceUtils.isCallbackService(sd)) {
			throw new ConnectFailedException("Cannot register service with callback name. Service name :" + sd.getSid());
		}
		if(((sd.getSecurity() != SessionTimeout.NONE.getValue()) 
				|| ((sd.getAccessLevel() != AccessLevel.ALL.getValue()) 
				&& (sd.getAccessLevel() != AccessLevel.HIDDEN.getValue())
				&& (sd.getAccessLevel() != AccessLevel.LOCAL.getValue())))
				&& !AppContext.getInstance().hasFeature(AuthTokenProvider.class)) {
			 throw new ConnectFailedException("Security not supported, cannot register service requiring Security");
		}
	}

	/*
	 * Services whose id has the restricted prefix
	 */
	boolean isRestrictedService(String serviceName) {
		// A plain prefix test on the service id.
		return serviceName.startsWith("amzn.aiv");
	}

	/**
	 * Get the local description for the service id, or a placeholder
	 * description if it is unknown.
	 */
	public ServiceDescription getServiceDescription(String serviceId) throws ConnectFailedException {
		// An unknown id yields a fresh description with the placeholder sid instead of null.
		ServiceDescription sd = serviceStore.getService(DeviceUtils.getLocalDeviceUuid(), serviceId);
		if (sd == null) {
			sd = new ServiceDescription();
			sd.sid = "SERVICE_UNKNOWN";
		}

		return sd;
	}

	@Override
	public List<ServiceDescription> getServices() throws ConnectFailedException {
		return serviceStore.getAllServices();
	}

	@Override
	public ConnectionInfo getConnectionInfo(String cachedUuid) throws ConnectFailedException {
		// Level 1 resolves the cached device from the service store.
		return buildDeviceResult(cachedUuid, TransportFactory.ApiLevel.API_LEVEL1);
	}

	@Override
	public List<DeviceServices> getDeviceServices() {
		return serviceStore.getAllDeviceServices();
	}

	public void addServiceDefinitionsFor(
			List<? extends StartableService> startableSvcs,
			List<? extends ServiceDefinition> definitions) {
		// Definitions are stored before the startable services are added. A reannounce without
		// force happens only when some service is new or changed and the record manager reports
		// that its records changed.
		this.addServiceDefinitions(definitions);
		List<ServiceDescription> services = this.addStartableServices(startableSvcs);
		Log2.debug("RegistrarService", "services added for announcement=" + services.size());
		if(!services.isEmpty() && recordManager.addRecords(services)) {
			this.reannounce(false);
		}
	}

	@Override
	public CallbackInfo createCallback(String deviceAddress, String sid, int type,
			short serviceClass, int versionMajor) throws ConnectFailedException {
		// The channel sid becomes the record's only transport id, and the device address becomes
		// the suffix of the generated callback sid.
		List<String> addresses = new ArrayList<String>();
		addresses.add(sid);
		ServiceDescription description = createCallbackDescription(deviceAddress, type, serviceClass, versionMajor);		    
		String ownerId = currentAppId();
		addActiveService(addresses, description, ownerId);
		this.saveDescription(description);
		// The returned info pairs the local device with the new hidden callback description, and
		// is bound to the given channel.
		CallbackInfo ci = new CallbackInfo(DeviceUtils.getLocalDevice(true), description);
		ci.setChannelId(sid);
		return ci;
	}

	/*
	 * Invoke listeners of the registrar callback interface 
	 */
	protected synchronized <N, T extends ServiceClient> void invokeCallbacks(Class<?> key,
			ClientFactory<T> ccc, ServiceConnection.ConnectionCallback<N> cc) {
		// Every listener registered under the key is invoked, with no per-device filtering.
		Set<CallbackInfo> cisFound = callbackManager.getCallbacks(key);
		Log2.debug("RegistrarService", "Invoke callback, number of callbacks=" + cisFound.size());
		for (CallbackInfo ci : cisFound) {
			callbackManager.invoke(ci, cc);
		}
	}

	@Override
	public void registerDiscoverable(ServiceDescription desc, List<String> ids) {
		DiscoveryNetwork.getInstance().addService(desc, ids);
	}

	@Override
	public void addCallback(CallbackInfo ci) throws ConnectFailedException {
		registerListener(RegistrarCallbacks.class, ci);
	}

	@Override
	public void removeCallback(CallbackInfo ci) throws ConnectFailedException {
		Class<?> parent = RegistrarCallbacks.class;
		unregisterListener(parent, ci);
	}

	/**
	 * Removes the active record and the stored description for the callback's sid; the listener
	 * registration itself is not touched.
	 */
	@Override
	public void removeCallbackRef(CallbackInfo ci) throws ConnectFailedException {
		// remove callback information
		removeActiveService(ci.description.sid);		
	}
	
	/* 
	 * A startable service registered by its own app becomes active with its
	 * parsed description and wakes up the threads waiting for its launch.
	 * Any other service is qualified, kept as registered service and becomes active.
	 */
	@Override
	public ServiceDescription registerService(ServiceDescription serviceDescription, List<String> transportIds) throws ConnectFailedException {
		// Validation runs first, so system and callback names are rejected before any map changes.
		validateRegistration(serviceDescription);
		if(isStartableService(serviceDescription)) {
			// check whether the startable service was launched and registered by the same package
			StartableService ss = startableServices.get(serviceDescription.getSid());
			if(!isSameCaller(ss)) {
				throw new ConnectFailedException("Can't register service, caller registering the service is different from the service parsed from whisperplay.xml");
			}
			
			// The caller's description is replaced by the parsed one, so the returned value can
			// differ from the argument.
			serviceDescription = ss.getDescription();
			addActiveService(transportIds, serviceDescription, ss.getAppId());
			// The record is put before notifyAll and under the same monitor, so threads woken in
			// startAndWait find the sid active when they recheck.
			synchronized(ss) {
				ss.notifyAll();
			}
		} else {
			// dynamically registered service
			qualifyServiceId(serviceDescription);
			// The key is the sid after qualifyServiceId has run.
			registeredServices.put(serviceDescription.getSid(), serviceDescription);
			addActiveService(transportIds, serviceDescription, currentAppId());
		}

		return serviceDescription;
	}

	@Override
	public ConnectionInfo getConnectionInfoByUuid(String protocol)throws ConnectFailedException {
		return buildDeviceResult(protocol, TransportFactory.ApiLevel.API_LEVEL2);
	}

	@Override
	public void deregisterService(ServiceDescription svc) throws ConnectFailedException {
		// The service is removed from the launching set, the registered services and the active
		// records, but its stored description stays.
		final Device localDevice = DeviceUtils.getLocalDevice(true);
		if(localDevice == null || svc == null) {
			Log2.error("RegistrarService", "Invalid service input for registerServiceInternal. " +
					   "localDevice: " +  (localDevice==null ? "nullDevice" : localDevice.uuid)
					   + ", description : " + (svc==null ? "nullDescription" : svc.sid));
			return;
		}

		final String sid = svc.sid;
		Log2.info("RegistrarService", "Trying to deRegister " + sid);
		// System services are never deregistered.
		if(systemServices.containsKey(sid)) {
			Log2.debug("RegistrarService", "Don't deregister system service=" + sid);
			return;
		}
		synchronized(launchingServices) {
			launchingServices.remove(sid);
		}
		registeredServices.remove(sid);
		final ServiceRecord sr = activeServices.remove(sid);
		Log2.debug("RegistrarService", "remove service from discovery manager, sid=" + sid);
		// Listeners hear about the removal only if the service was active. They get the recorded
		// description and a null callback id.
		if(sr != null) {	
			ServiceConnection.ConnectionCallback<RegistrarCallbacks.Listener> ccb = 
					new ServiceConnection.ConnectionCallback<RegistrarCallbacks.Listener> (){
				@Override
				public void onConnected(RegistrarCallbacks.Listener service)
						throws ConnectFailedException {
					service.serviceRemoved(localDevice, sr.description, null);
				}

				@Override
				public void onError(int error) throws ConnectFailedException {
					Log2.error("RegistrarService", "Failed to connect to callback: " + error);
				}
			};
			this.invokeCallbacks(RegistrarCallbacks.class, callbackRegistry, ccb);	
		}
	}

	@Override
	public void startDiscovery(ServiceDescription serviceName, List<String> queueUrls) throws ConnectFailedException {
		// A perf timer is started per address before the search, which always broadcasts.
		for (String address :  queueUrls){
			Log2.perf("RegistrarService", "End2EndDiscovery_" + address, "Perf Logging", Log2.LogMetric.PerfPhase.START);
		}
		search(serviceName, queueUrls, true);
	}

	@Override
	public List<String> getExplorers() throws ConnectFailedException {
		return explorerManager.getExplorerIds();
	}

	@Override
	public void stopAnnouncing(ServiceDescription svc) {
		DiscoveryNetwork.getInstance().removeService(svc);		
	}

	public void addDeviceExplorer(Device device, String address) {
		this.explorerManager.addExplorer(device, address);
	}
	
	@Override
	public void verifyDevices(List<Device> devices)throws ConnectFailedException {
		try {
			this.explorerManager.verifyConnectivity(devices);
		} catch (Exception e) {
			Log2.exception("RegistrarService", "Exception in Connectivity Verifier", e);
		}			
	}

	/*
	 *  Search for services on the explorers
	 */
	@Override
	public void search(ServiceDescription serviceName, List<String> queueUrls, boolean bBroadcast) throws ConnectFailedException {
		try{
			this.explorerManager.search(serviceName, queueUrls, bBroadcast);
		} catch(IllegalStateException e) {
			// When specific explorers are named the failure is rethrown. With a null list, a
			// failure on one explorer is only logged.
			if(queueUrls != null){				
				throw new ConnectFailedException("Search for all devices on explorers failed", e);
			} else{				
				Log2.info("RegistrarService", "Full search on SearchAll that ran into a problem on an individual explorer: " + e.getMessage());
			}
		}
	}
	
	@Override
	public void cancelSearch(List<String> queueUrls) throws ConnectFailedException {
		try {
			explorerManager.cancelSearch(queueUrls);
		} catch (IllegalStateException e) {
			throw new ConnectFailedException("Fail to cancel search on explorers", e);
		}
	}

	/*
	 * Start of lifecycle of explorers
	 */
	@Override
	public void startExplorers() throws ConnectFailedException {
		explorerManager.startExplorers();
	}

	@Override
	public void setDiscoverable(boolean discoverable, int lease,
			List<String> queueUrls) throws ConnectFailedException {
		Log2.debug("RegistrarService", "set discoverable=" + discoverable +
				", explorers=" + new HashSet(queueUrls));
		try {
			// True enables discoverability for the lease, false disables it. An
			// IllegalStateException becomes ConnectFailedException.
			if(discoverable) {
				explorerManager.enableDiscoverable(lease, queueUrls);
			} else {
				explorerManager.disableDiscoverable(queueUrls);
			}
		} catch (IllegalStateException e) {
			throw new ConnectFailedException("Fail to change discoverability of the explorers", e);
		}
	}

    /**
	 * Notifies the discovery listener and the registrar callbacks that
	 * the explorer became discoverable.
	 */
	public void notifyDiscoverableStarted(final ChannelDefinition def) {
		// The discovery listener is told first, then every registrar listener gets the same
		// explorer id.
		this.discoveryManager.onDiscoverableStarted(def.getExplorerId());
		ServiceConnection.ConnectionCallback<RegistrarCallbacks.Listener> ccb = 
				new ServiceConnection.ConnectionCallback<RegistrarCallbacks.Listener> (){
			@Override
			public void onConnected(RegistrarCallbacks.Listener callback)
					throws ConnectFailedException {
				callback.discoverableStarted(def.getExplorerId());
			}

			@Override
			public void onError(int error) throws ConnectFailedException {
				Log2.error("RegistrarService", "Failed to connect to discoverable complete callback: " + error);
			}
		};		
		this.invokeCallbacks(RegistrarCallbacks.class, callbackRegistry, ccb);
	}
    
	/**
	 * Notifies the registrar callbacks that discovery on the explorer completed.
	 */
	public void notifyDiscoverableComplete(final ChannelDefinition def) {
		ServiceConnection.ConnectionCallback<RegistrarCallbacks.Listener> ccb = 
				new ServiceConnection.ConnectionCallback<RegistrarCallbacks.Listener> (){
			@Override
			public void onConnected(RegistrarCallbacks.Listener callback)
					throws ConnectFailedException {
				// Every registrar listener receives the explorer id of the finished channel.
				callback.discoverableComplete(def.getExplorerId());
			}

			@Override
			public void onError(int error) throws ConnectFailedException {
				Log2.error("RegistrarService", "Failed to connect to discoverable complete callback: " + error);
			}
		};		
		this.invokeCallbacks(RegistrarCallbacks.class, callbackRegistry, ccb);
	}

	public void addListener(RemoteFileRef listener) {
		this.explorerManager.addListener(listener);
	}
	
	/**
	 *  called by the transport explorer when a service is added to 
	 *  a given channel. 
	 *  
	 *  Invoke service added callback. 
	 */
	public void handleServiceAdded(ChannelDefinition explorer, ServiceDescription desc, Device d) {
		/*
		 * Filter the callback if the service cannot be accessed by the device. 
		 */
		if(DeviceUtils.isAccessible(desc, DeviceUtils.getDeviceAccess(d))){
			invokeServiceAddedCallback(d, desc, explorer.getExplorerId());
		} else {
			Log2.debug("RegistrarService", "Service :" + desc + ": from device :" + 
				DeviceUtils.describeDevice(d) + " to be accessed from this device. Skipping serviceAdded callback");
		}
	}
	
	/**
	 *  Called when a service of a device is lost; invokes the service removed callback.
	 */
	public void handleServiceLost(ChannelDefinition explorer, ServiceDescription desc, Device d) {
		if(explorer == null || desc == null || d == null) {
			// Names each null argument in the message; for example, a null explorer and device
			// give " Explorer Device".
			StringBuffer buffer = new StringBuffer();
			if(explorer == null){
				buffer.append(" Explorer");
			}
			if(desc == null){
				buffer.append(" Description");
			}
			if(d == null){
				buffer.append(" Device");
			}
			Log2.error("RegistrarService", "Illegal arguments to serviceLost:" + buffer.toString());
			return;
		}		

		invokeServiceRemovedCallback(d, desc, explorer.getExplorerId());
	}
	
	/*
	 * Always denies access. 
	 */
	public boolean canAccess(final ChannelDefinition explorer, final Device d) {
		return false;
	}
	
	/*
	 * Does nothing. 
	 */
	public void onExplorerLost(final ChannelDefinition explorer, final Device d) {
	}

	public ServiceStore getServiceStore() {
		return serviceStore;
	}
	
	public DiscoveryListener getDiscoveryManager() {
		return discoveryManager;
	}
	
	public ExplorerManager getExplorerManager() {
		return explorerManager;
	}
	
	public RecordManager getRecordManager() {
		return recordManager;
	}

	public void stopDiscovery() {
		Log2.debug("RegistrarService", "stop discovery");
		// Stops the explorers with a false argument. Records and callbacks are left in place.
		this.explorerManager.stop(false);
	}

	/*
	 * Add a local system service to the registry.
	 */
	public void addLocalService(ServiceDescription service, List<String> ids) {
		// A true result here triggers a reannounce. The service is then stored, marked as a system
		// service (so it can neither be deregistered nor taken by another registration), and
		// recorded as active under the platform app id.
		if(recordManager.addRecord(service)) {
			Log2.error("RegistrarService", "The code should never reach here, please file a bug");
			this.reannounce(false);
		}
		saveDescription(service);
		systemServices.put(service.getSid(), service);
		addActiveService(ids, service, PlatformCoreManager.getInstance().getAppId());
	}
	
	/**
	 * Starts announcing the available services.
	 */
	@Override
	public synchronized void start() {
		// started is set before the explorers start, so announcements requested from then on are
		// carried out.
		started = true;
		this.explorerManager.start();
	}

	/**
	 * Stops the service and clears the active services, records and callbacks.
	 */
	@Override
	public synchronized void stop() {
		Log2.info("RegistrarService", "Stopping Register Service");
		started = false;
		// Only active records, announced records and callbacks are cleared. Startable, registered
		// and system services and the service store keep their contents.
		activeServices.clear();
		recordManager.clear();
		callbackManager.clear();
	}
	
	/**
	 * Announce services through discovery records, if the service was started.
	 */
	public synchronized void announceDiscoveryRecords(boolean force) {
		Log2.debug("RegistrarService", "announce discovery records: started=" + started + ",force=" + force);
		// Without start(), the request is logged and dropped.
		if(started) {
			this.explorerManager.announce(force);			
		}
	}
	
    @Override
	public ServiceDescription getDefaultDescription() {
		return defaultDescription;
	}
	
	@Override
	public Device getDevice(String deviceAddress) throws ConnectFailedException {
		// Throws instead of returning null when the store has no device for the address.
		Device device = this.serviceStore.getDevice(deviceAddress, true);
		if(device == null) {
			throw new ConnectFailedException("No device found with the input uuid=" + deviceAddress);
		}
		return device;	
	}
	
	
	
	@Override
	public List<ServiceDescription> getServicesOnDevice(DescriptionRequest req)
			throws ConnectFailedException {
		
		Device device = req.getDevice();
		if(device == null) {
			throw new ConnectFailedException("Device cannot be null");
		}
		// Holds at most one description: the one matching the request's sid on that device.
		List<ServiceDescription> result = new ArrayList<ServiceDescription>(1);
		
		final String uuid = device.getUuid();
		
		final ServiceDescription svc = this.serviceStore.getService(uuid, req.getSid());
		if (svc != null) {
			result.add(svc);
		} else {
			Log2.debug("RegistrarService", "service can't be found on device=" + uuid + ", sid=" + req.getSid());
		}

		return result;
	}
	
	@Override
	public List<ServiceDescription> getServicesForDevice(Device device) {
		final List<ServiceDescription> services = this.serviceStore.getServices(device.getUuid());
		
		// Other devices get the services copied for them; the local device
		// also gets the registered services.
		if (!DeviceUtils.isLocalDevice(device)) {
			// Other devices get a copy of their stored services made for them; registered services
			// are not added.
			return ServiceStore.copyServices(services, device);
		}

		// The registered services are appended to the list the store returned for the local
		// device.
		services.addAll(this.registeredServices.values());
		return services;		
	}
    
	@Override
	public  List<Device> listDevices(DescriptionRequest req) throws ConnectFailedException {
		if(req == null) {
			// A null request is replaced by one built with a null argument.
			req = new ComponentBase(null);
		}
				
		// All services are listed unless the request has a filter and that filter is enabled. For
		// example, a filter that is present but disabled still lists all services.
		boolean bAllServices = !(req.hasFilter() && req.isFilterEnabled());
		return serviceStore.getDevices(req.identity, bAllServices);
	}
	
	@Override
	public List<DeviceServices> listDeviceServices()
			throws ConnectFailedException {
		return serviceStore.listDeviceServices();
	}

	@Override
	public void onConsumerInit(String ownerId) {
		Log2.debug("RegistrarService", "whisperlinkConsumerInit: " + ownerId);
		// Removes the owner's active callback records first, then its listener registrations.
		cleanupCallbacks(ownerId);
		removeCallbacksForApp(ownerId);
	}

	@Override
	public String getAppId(String sid) throws ConnectFailedException {

		// Startable services take precedence over active records; an unknown sid throws.
		StartableService ss = startableServices.get(sid);
		if(ss != null){
			return ss.getAppId();
		}
		
		ServiceRecord sr = activeServices.get(sid);
		if(sr != null) {
			return sr.appId;
		} else {
			throw new ConnectFailedException("Unable to get AppId for service: " + sid);
		}

	}


	public Transport getInternalChannel(String sid, int timeout)
			throws TransportException {
		// Returns null when the sid has no active record.
		ServiceRecord sr = activeServices.get(sid);
		InternalChannel channel = null;
		if(sr == null) {
			Log2.error("RegistrarService", "Service Id is not registered :" + sid);
			return null;
		}
		
		List<String> transportIds = sr.ids;
		boolean hostedLocally = sr.hostedLocally;
		// A locally hosted service uses the local app channel if one exists.
		if(hostedLocally) {
			String appId = AppContext.getInstance().getLocalChannelId();
			InternalChannel localChannel = TransportFactory.getInstance().getChannel(appId);
			if(localChannel != null) {
				channel = localChannel;
			}
		}

		if(channel == null) {
			// Otherwise the first transport id that has a channel wins, in list order.
			for(String id : transportIds) {
				channel = TransportFactory.getInstance().getChannel(id);
				if(channel != null) {
					break;
				}
			}
		}
		Log2.debug("RegistrarService", "Obtained internal channel :" + channel.getName());
		// The security value of the recorded description chooses between a plain and a secure
		// transport.
		Transport transport = !DeviceUtils.isEncrypted(sr.description.getSecurity()) ? 
				channel.getTransport(sid, 0) : 
					channel.getSecureTransport(sid, 0);

        // Transports that are not CacheTransport get wrapped: with the token provider's wrapper
        // when the service needs authentication and a provider exists, and with a
        // WhisperLinkTransport otherwise.
        if (transport != null && !(transport instanceof CacheTransport)) {
			Log2.debug("RegistrarService", "Wrapping internal transport for: " + sr.description);
			boolean security = DeviceUtils.isAuthenticated(sr.description.getSecurity());			
			boolean provided = AppContext.getInstance().hasFeature(AuthTokenProvider.class);
            if (security && provided) {
				transport = AppContext.getInstance().getFeature(AuthTokenProvider.class).wrapTransport(transport, null, null, null, null, null, null, null, 0, null, null, null);
			} else {
				transport = new WhisperLinkTransport(transport, null, null, true, null, null, null, null, true);
			}				
		}

		return transport;
	}
	
	/**
	 * True when the device cannot be found, the lookup throws, or the device has no routes. False
	 * as soon as one route key is in the blocked set.
	 */
	boolean isDeviceUnrestricted(String uuid, Set<String> blocked) {
		Device d = null;
		try {
			d = this.explorerManager.getLatestDevice(uuid);
		} catch(ConnectFailedException e) {
			Log2.warning("RegistrarService", "Exception when attempting to get the latest device and invoke hacked callback :" + e.getMessage());
			// without a known device the callback is allowed
		}
		if(d == null || d.getRoutesSize() == 0) {
			return true;
		}
		
        for(String key : d.getRoutes().keySet()) {
            if(blocked.contains(key)) {
                return false;
            }
        }
        
        return true;
	}
	
	/*
	 * Services to be started, the given time will serve as a threshold on the  
	 * time the service launch has to wait. If the service, doesn't launch by the given,
	 * the connection will fail with an exception.
	 */
	public void startAndWait(String sid, long timeoutMs) throws InterruptedException, TransportException {
		// An unknown sid returns at once; an error is logged only if it is neither running nor a
		// system id. A known sid that is already active, or that is a system id, reaches the final
		// else branch and is only logged.
		StartableService ss = startableServices.get(sid);
		boolean bServiceRunning = activeServices.containsKey(sid);
		if(ss == null) {
			if(!bServiceRunning && !DeviceUtils.isSystemServiceId(sid)) {
				Log2.error("RegistrarService", "Expected startAndWait to launch a service, service not found for: " + sid);
			}
			return;
		}
		if(!bServiceRunning && !DeviceUtils.isSystemServiceId(sid)) {
			// Holding the service monitor lets the recheck below and the wait share one lock with
			// registerService's notifyAll, so a notification cannot be missed.
			synchronized(ss) {
				// Check if the service is running one final time
				if(activeServices.containsKey(sid)) {
					Log2.debug("RegistrarService", sid + " is already running. Not starting it again.");
					return;
				}

				synchronized(launchingServices) {
					// Only the first caller for a sid calls start(); later callers just wait for
					// the same launch.
					if(launchingServices.add(sid)) {
						ss.start();
					} else {
						Log2.debug("RegistrarService", sid + " is already being started. Waiting for it to start.");
					}
				}
				
				Log2.LogMetric.MetricsScope metricScope = Log2.createMetricsScope();
				try {
					long start = System.currentTimeMillis();
					Log2.metric(metricScope, "SERVICE_LAUNCH_TIME_" + sid, Log2.LogMetric.MetricKind.START_TIMER, 0);
					long timeSpentWaiting = timeoutMs;
					long end = 0;
					// Each pass subtracts the time actually spent waiting. For example, timeout
					// 5000 and a wake-up after 1200 leave 3800. The loop ends when the time runs
					// out, when the remaining time exceeds the timeout (after a negative elapsed
					// value), or when the service becomes active.
					while(timeSpentWaiting > 0 && timeSpentWaiting <= timeoutMs && !activeServices.containsKey(sid)) {
						Log2.debug("RegistrarService", "Waiting on service " + sid + " to launch");
						ss.wait(timeSpentWaiting);
						end = System.currentTimeMillis();
						timeSpentWaiting -= (end - start);
						Log2.debug("RegistrarService", "diff=" + (end - start) + ", remaining timeout=" + timeSpentWaiting);
						start = end;
					}
					// Still inactive after the loop means a timeout: the timer is dropped, a
					// timeout counter is recorded and the caller gets a TransportException.
					if(!activeServices.containsKey(sid)) {
						Log2.metric(metricScope, "SERVICE_LAUNCH_TIME_" + sid, Log2.LogMetric.MetricKind.REMOVE_TIMER, 0);
						Log2.metric(metricScope, "SERVICE_LAUNCH_TIMED_OUT_" + sid, Log2.LogMetric.MetricKind.COUNTER, 1);
						Log2.error("RegistrarService", sid + " timed out trying to launch.");
						throw new TransportException(sid + " timed out trying to launch.");
					} else {
						Log2.metric(metricScope, "SERVICE_LAUNCH_TIME_" + sid, Log2.LogMetric.MetricKind.STOP_TIMER, 0);
						Log2.debug("RegistrarService", sid + " successfully launched, continuing");
					}
				} finally {
					Log2.metric(metricScope, null, Log2.LogMetric.MetricKind.RECORD, 0);
					// The sid is cleared on success and on timeout alike, so a later call can
					// start the service again.
					synchronized(launchingServices) {
						launchingServices.remove(sid);
					}
				}
			}
			
			Log2.debug("RegistrarService", "Service " + sid + " has launched, continuing to process connection");
		} else {
			Log2.error("RegistrarService", "Bad SID found attempting to start system service: " + sid);
		}
		
	}

	protected void removeCallbacksForApp(String ownerId) {
		Log2.info("RegistrarService", "Removing all callbacks for app=" + ownerId);
		callbackManager.removeByApp(ownerId);		
	}

	@Override
	protected void registerListener(Class<?> key, CallbackInfo ci) {
		try {
			// An IllegalArgumentException is logged and not passed on, so the caller is not told
			// the listener was not added.
			callbackManager.add(ci, callbackRegistry, key);
		} catch (IllegalArgumentException e) {
			Log2.warning("RegistrarService", "Illegal add listener argument: " + DeviceUtils.describeCallback(ci)
					+ " Reason:" + e.getMessage());
		}
	}

	@Override
	protected void unregisterListener(Class<?> key, CallbackInfo ci) {
		try {
			// Removal goes by the callback info alone; the key is used only by the interface.
			callbackManager.remove(ci);
		} catch (IllegalArgumentException e) {
			Log2.warning("RegistrarService", "Illegal remove listener argument: " + DeviceUtils.describeCallback(ci)
					+ " Reason:" + e.getMessage());
		}
		
	}

	@Override
	protected Class<?>[] getRequiredInterfaces() {
		// The callback manager is built with these interfaces in the constructor.
		return new Class<?>[] {RegistrarCallbacks.class, ServiceRpc.class};
	}

	@Override
	public synchronized void initialize() {		
	}
	
	@Override
	public Object getOwner() {
		return this;
	}

	@Override
	public MessageProcessor createProcessor() {
		return new RegistrarMessageProcessor<>(this);
	}
	
	/**
	 * Active entry for one sid: the description, the transport ids it can be reached on, whether
	 * the local channel was among them at registration, and the owning app id.
	 */
	static class ServiceRecord {
		ServiceDescription description;
		List<String> ids;
		boolean hostedLocally;
		String appId;
		
		public ServiceRecord(ServiceDescription description, List<String> ids, boolean hostedLocally, String appId) {
			this.description = description;
			this.ids = ids;
			this.hostedLocally = hostedLocally;
			this.appId = appId;
		}
	}
}
