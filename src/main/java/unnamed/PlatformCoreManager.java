/*
 * Runs the platform core. initialize builds a worker pool and the system services: the registrar,
 * discovery, the device manager and the platform's own service map. It also builds the
 * factory-provided service containers, the channel definitions, and routers for each channel
 * handler: one plain router, plus a secure one when an auth token provider is present. start then
 * starts the factory containers and the system container, and runs each router on its own pool
 * task, where a retry loop rebuilds the server transport after a failed serve. The started flag,
 * set by start and cleared first by stop2, ends those loops.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PlatformCoreManager extends ServiceRegistry {

    /**
     * Built in loadSystemServices and holding the registrar, so getRegistrar returns null until
     * then.
     */
    private ServiceContainer systemServices;
    /**
     * Channel name to definition, taken from the platform in initialize and filled by
     * loadChannelFactories; a later definition for the same channel replaces an earlier one.
     */
    private Map<String, ChannelDefinition> channelFactories;
    private PlatformContext<?> platform;
    /**
     * Set by start and cleared by stop2; router tasks on pool threads read it through isStarted to
     * decide whether to keep retrying.
     */
    private volatile boolean started;
    /**
     * Containers returned by ServiceFactory extensions; both start and stop2 handle them before
     * the system container.
     */
    private List<ServiceContainer> factoryServices = new LinkedList<>();
    /**
     * Runs one long-lived task per router; its thread count is chosen in initialize.
     */
    private WorkerPool externalConnectionPool;
    /**
     * Filled by loadRouters with at most two routers per channel handler.
     */
    private ArrayList<ChannelRouter> routers;


    /**
     * Secure transports are wrapped by the registered AuthTokenProvider, and plain ones go
     * straight into a NetworkConnection named after the channel.
     */
    private NetworkConnection wrapTransport(Transport2 transport, String channel, boolean isSecure)
            throws TransportException {
        if (isSecure) {
            AuthTokenProvider ap = getService(AuthTokenProvider.class);
            return ap.createSecureConnection(transport, null, channel, false, false);
        } else {
            return new NetworkConnection(transport, channel);
        }
    }

    /**
     * Returns a router over a fresh server transport for the handler's channel. It returns null
     * after logging when createServerTransport yields no transport or any step throws.
     */
    private ChannelRouter createRouter(ServiceHandler handler, boolean isSecure) {
        String channel = handler.getChannelName();
        ChannelRouter router = null;
        try {
            Transport2 transport = createServerTransport(handler, isSecure);
            RegistrarService registrar = getRegistrar();
            if (transport != null) {
                NetworkConnection ncon = wrapTransport(transport, channel, isSecure);
                router = new ChannelRouter(ncon, registrar, isSecure, externalConnectionPool, channel);
                Log2.info("PlatformCoreManager", "Loaded Service router for external transport=" + channel + ", secure=" + isSecure);
                return router;
            } else {
                Log2.error("PlatformCoreManager", "Failed to create ServerTransport");
            }

        } catch (Exception e) {
            // Exceptions end in the null return below rather than propagating; if a router was
            // already built, it is stopped first.
            if (router != null) {
                // Clean up server transport
                router.stop();
            }
        }

        Log2.error("PlatformCoreManager", "Failed to start service router for " + channel + ", secure=" + isSecure);
        return null;
    }

    /**
     * Asks the handler for a secure or plain server transport up to three times, stopping at the
     * first non-null result; each exception is logged and counts as a failed attempt. Example:
     * attempts 0 and 1 throw and attempt 2 returns a transport, so that transport is returned;
     * three failures return null.
     */
    private Transport2 createServerTransport(ServiceHandler handler, boolean isSecure) {
        Transport2 transport = null;
        for (int retries = 0; transport == null && retries < 3; retries++) {
            try {
                if (isSecure) {
                    transport = handler.getSecureServerTransport();
                    Log2.info("PlatformCoreManager", "Created secure transport:" + transport);

                    if (transport instanceof ServerSocketTransport) {
                        Log2.debug("PlatformCoreManager", "  A ServerSocket with non-null content?" + (((ServerSocketTransport)transport).getServerSocket() != null));
                    }
                } else {
                    transport = handler.getServerTransport();
                }
            } catch (Exception e) {
                Log2.warningWithException("PlatformCoreManager",
                        "Exception when creating server transport for channel :"
                                + handler.getChannelName()+": is secure? :"+isSecure+", retries="+retries, e );
            }
        }
        return transport;
    }


    @Override
    protected void onPlatformReady() {
    }


    /**
     * Both accessors lock on the class and cast the static instance, so a registry of another type
     * causes a ClassCastException.
     */
    public static synchronized PlatformCoreManager getInstance() {
        return getCurrentInstance();
    }

    public static synchronized PlatformCoreManager getCurrentInstance() {
        return (PlatformCoreManager) instance;
    }

    /**
     * @return whether the platform is started.
     */
    private synchronized boolean isStarted() {
        return started;
    }

    /**
     * Must run after channelFactories is assigned in initialize. It puts each
     * ChannelFactoryProvider extension's definitions under their channel name and skips null
     * arrays.
     */
    private void loadChannelFactories() {
        List<?> providers = platform.getExtensionRegistry().getExtensions(ChannelFactoryProvider.class);
        if (providers != null) {
            for (ChannelFactoryProvider provider : (List<ChannelFactoryProvider>) providers) {
                ChannelDefinition[] definitions = provider.getChannelDefinitions();
                if (definitions != null) {
                    for (ChannelDefinition def : definitions) {
                        channelFactories.put(def.getChannel(), def);
                    }
                }
            }
        }
    }

    //Load services from the factory providers
    private void loadFactoryServices(RegistrarService registrar) {
        Log2.info("PlatformCoreManager", "Loading factory system services:");
        List<?> loaders = platform.getExtensionRegistry().getExtensions(ServiceFactory.class);

        if (loaders != null) {
            // One try covers the whole loop, so a factory that throws stops the remaining
            // factories from loading; null containers are not kept.
            try {
                for (ServiceFactory sl : (List<ServiceFactory>) loaders) {
                    ServiceContainer container = sl.createServices(registrar);
                    if (container != null) {
                        factoryServices.add(container);
                    }
                }
            } catch (Exception e) {
                Log2.warningWithException("PlatformCoreManager", "Failed to load factory services", e);
            }
        }

    }

    //Create a plain and, if available, a secure router for every channel
    private void loadRouters() {
        Log2.info("PlatformCoreManager", "loading routers");
        // The capacity allows two routers per channel: one secure and one plain.
        this.routers = new ArrayList<>(channels.size()*2);
        ChannelRouter pr = null, ar = null;
        // Secure routers are only attempted when an AuthTokenProvider service is available, since
        // wrapTransport asks for it.
        boolean authEnabled = isServiceAvailable(AuthTokenProvider.class);
        for (ServiceHandler sh : channels.values()) {
            if (authEnabled) {
                ar = createRouter(sh, true);
                if (ar != null) {
                    this.routers.add(ar);
                }
            }
            pr = createRouter(sh, false);
            if (pr != null) {
                this.routers.add(pr);
            }

            // A handler with neither router is stopped. When auth is disabled, ar stays null
            // across iterations, so only pr decides.
            if (ar == null && pr == null && sh != null) {
                sh.stop();
            }
        }
    }

    /**
     * Builds the system container keyed by service id. Platform services are added last, so one
     * with the same id as the registrar, discovery or device manager replaces it. The registrar is
     * then passed to the factory services.
     */
    private void loadSystemServices() {
        Log2.info("PlatformCoreManager", "Loading system services:");
        HashMap<String, DefaultService> services = new HashMap<>();
        RegistrarService registrar = new RegistrarService();
        services.put(registrar.getDescription().getSid(), registrar);
        Log2.info("PlatformCoreManager", "Registrar loaded.");

        DefaultService discovery = registrar.getDiscoveryManager();
        services.put(discovery.getDescription().getSid(), discovery);
        Log2.info("PlatformCoreManager", "ServiceDiscovery loaded.");

        DefaultService dmservice = new DeviceManagerService(registrar.getExplorerManager());
        services.put(dmservice.getDescription().sid, dmservice);
        Log2.info("PlatformCoreManager", "DeviceManagerService loaded");

        Map<String, DefaultService> factoryservices = platform.getServiceMap();
        services.putAll(factoryservices);

        systemServices = new ServiceContainer(services, 30, registrar);

        loadFactoryServices(registrar);
    }

    /**
     * Replaces a router's server transport with a new one from the same handler, restarts the
     * handler and re-announces discovery records. It returns false, with a log, in four cases: the
     * router's transport check fails, the channel has no handler, three attempts give no
     * transport, or a TException is thrown.
     */
    private boolean reinitRouter(ChannelRouter router) {
        try {
            if (router.hasValidServerTransport()) {
                String channel = router.getChannel();
                ServiceHandler sh = channels.get(channel);
                if (sh != null) {
                    boolean isSecure = router.isSecure();
                    Transport2 transport = createServerTransport(sh, isSecure);
                    if (transport == null) {
                        Log2.error("PlatformCoreManager", "Fail to get a delegate server transport after retries. ");
                        return false;
                    }
                    NetworkConnection connection = wrapTransport(transport, channel, isSecure);
                    router.setServerTransport(connection);
                    sh.start();
                    RegistrarService rs = getRegistrar();
                    rs.announceDiscoveryRecords(false);
                    return true;
                } else {
                    Log2.error("PlatformCoreManager", "Invalid external communication channel factory");
                    return false;
                }
            } else {
                Log2.error("PlatformCoreManager", "The server transport is not a valid TWhisperLinkServerTransport");
                return false;
            }
        } catch (TException e) {
            Log2.error("PlatformCoreManager", "Could not re-create server transport:" + e.getMessage());
            return false;
        }
    }

    /**
     * Runs the router on a pool task with up to four passes, i from 0 to 3. The first pass uses
     * the existing transport; each later pass first rebuilds it through reinitRouter and moves to
     * the next pass if that fails. Example: serve throws on pass 0 and the router is not stopped,
     * so it is stopped, and pass 1 rebuilds the transport and serves again.
     */
    private void startRouter(final ChannelRouter router) {
        externalConnectionPool.execute("startRouter", new Runnable() {
            @Override
            public void run() {
                int maxRetries = 3;
                for (int i = 0; i <= maxRetries; i++) {
                    // Checked on every pass, so clearing started in stop2 ends the retries.
                    if (!isStarted()) {
                        Log2.info("PlatformCoreManager", "Platform is not started, no" +
                                " need to serve thread pool router anymore");
                        return;
                    }
                    if (i != 0) {
                        boolean re_init_status = reinitRouter(router);
                        Log2.info("PlatformCoreManager", "Result of re-initializing router :"+re_init_status+", on channel :"+router.getChannel() +", isSecure :"+router.isSecure() );

                        if (!re_init_status) {
                            Log2.info("PlatformCoreManager", "Fail to recreate thread pool router, try again");
                            continue;
                        }
                    }
                    try {
                        router.open();
                        Log2.info("PlatformCoreManager", "Started router on channel :"+router.getChannel()+", isSecure :"+router.isSecure()+". Attempting to serve");
                        router.serve();
                    } catch (TransportException e) {
                        Log2.warningWithException("PlatformCoreManager", "Thread pool serve failed, retry=" + i + ", channel=" + router.getChannel() + ", isSecure="+ router.isSecure(), e);
                    }

                    // No retry once the router was stopped normally
                    if (router.isStopped()) {
                        Log2.info("PlatformCoreManager", "Thread pool is stopped normally, don't need to retry anymore");
                        break;
                    } else {
                        // An abnormal end is followed by stop before the next pass rebuilds the
                        // transport.
                        router.stop();
                    }
                }
            }
        });
    }

    /**
     * Needs routers from loadRouters; each router gets its own pool task, so this returns without
     * waiting for any of them to serve.
     */
    private void serveAllRouters() {
        for (ChannelRouter router : routers) {
            startRouter(router);
        }
    }

    /**
     * stop2 clears started before calling this, so each router task's next isStarted check ends
     * its retry loop.
     */
    private void stopAllRouters() {
        for (ChannelRouter router : routers) {
            router.stop();
        }
    }


    //////////////////////////////////////////////

    public ChannelDefinition getChannelFactory(String channelName) {
        // Null when no definition is registered under the name.
        return channelFactories.get(channelName);
    }

    public Collection<ChannelDefinition> getChannelFactories() {
        return channelFactories.values();
    }

    /**
     * Looks the registrar up by its description's service id; returns null before
     * loadSystemServices has built the container.
     */
    public synchronized RegistrarService getRegistrar() {
        if (systemServices != null) {
            return (RegistrarService) systemServices.getService(DeviceUtils.getRegistrarDescription().sid);
        }
        return null;
    }

    /**
     * Checks the system container first, then each factory container in load order; systemServices
     * must already exist.
     */
    public boolean hasService(String serviceName) {
        if (systemServices.hasService(serviceName)) {
            return true;
        }
        for (ServiceContainer f : factoryServices) {
            if (f.hasService(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the definition and stops it with false; the name is expected to be registered.
     */
    public void removeChannelFactory(String channelName) {
        ChannelDefinition factory = channelFactories.remove(channelName);
        factory.stop(false);
    }


    //////////////////////////////////////////////
    /* ServiceRegistry */

    @Override
    public synchronized <T extends Component<?>> void initialize(PlatformInitializer<T> p) {
        // The order matters. The pool must exist before routers are created. System services must
        // load before routers because createRouter asks for the registrar. channelFactories must
        // be assigned before loadChannelFactories fills it.
        platform = (PlatformContext<?>) p;
        externalConnectionPool = new WorkerPool("ExternalConnectionPool");
        // One specific app id gets a 300-thread pool, and every other app gets 100.
        if ("77646f5a4f3166637627abe998e7a1470fe72d8b430f067dafa86263f1f23f94".equals(platform.getAppId())) {
            Log2.info("PlatformCoreManager", "Creating externalConnectionPool with 300 threads.");
            externalConnectionPool.initialize(300, null, true);
        } else {
            externalConnectionPool.initialize(100, null, true);
        }

        super.initialize(p);
        loadSystemServices();

        channelFactories = platform.getChannelFactories();
        loadChannelFactories();

        loadRouters();
    }

    @Override
    public String getPlatformName() {
        return platform.getName();
    }

    @Override
    public ChannelInfo getChannel(ServiceDescription service, String channelName) {
        // Services held by this manager's system or factory containers are routed over the cache
        // channel, whatever name the caller passed.
        if (service != null && hasService(service.sid)) {
            channelName = "cache";
        }
        return super.getChannel(service, channelName);
    }

    @Override
    public void onNetworkEvent(NetworkEvent e) {
        // The event goes to the registrar's addListener; if the registrar does not exist yet, the
        // event is only logged.
        super.onNetworkEvent(e);
        RegistrarService rg = getRegistrar();
        if (rg != null) {
            rg.addListener(e);
        } else {
            Log2.warning("PlatformCoreManager", "Explorer onNetworkEvent change ignored since registrar is null");
        }
    }

    @Override
    public synchronized void start() throws Exception {
        // Repeated calls are ignored. started is set before anything starts, so the router tasks
        // launched below pass their isStarted check.
        if (started) {
            Log2.info("PlatformCoreManager", "Start request ignored; already started.");
            return;
        }

        started = true;
        super.start();

        Log2.info("PlatformCoreManager", "Starting system servers...");

        // Factory containers start before the system container, and routers start last, once the
        // services are up.
        if (factoryServices != null) {
            for (ServiceContainer f : factoryServices) {
                f.start();
            }
        }

        systemServices.start();

        Log2.debug("PlatformCoreManager", "Start listening on external connections");

        serveAllRouters();

        Log2.info("PlatformCoreManager", "Started.");
    }

    @Override
    public synchronized void stop2() {
        // Cleared first so that router retry loops quit instead of rebuilding transports during
        // shutdown.
        started = false;

        Log2.debug("PlatformCoreManager", "Stopping routers.");
        stopAllRouters();

        Log2.debug("PlatformCoreManager", "Stopping discovery.");
        RegistrarService registrar = getRegistrar();
        if (registrar != null) {
            registrar.stopDiscovery();
        }

        super.stop2();

        // And stop the system servers...
        Log2.debug("PlatformCoreManager", "Stopping system servers.");

        // Routers and discovery are already down here, and factory containers stop before the
        // system container, as in start.
        if (factoryServices != null) {
            for (ServiceContainer f : factoryServices) {
                f.stop();
            }
        }

        systemServices.stop();
        Log2.debug("PlatformCoreManager", "Stopped.");
    }

}
