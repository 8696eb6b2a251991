/*
 * Runs a multi-threaded server that accepts connections for a set of service and callback
 * processors, on every channel each processor is allowed to use, and hands each accepted
 * connection to a pooled worker. startServer registers the processors with the registry, which
 * creates one TransportListener per allowed channel, then submits those listeners to the shared
 * WorkerPool. Each listener loops on accept and wraps every connection in a ConnectionWorker that
 * runs the processor until it stops. A policy document can limit a service to one live connection
 * per remote device, so a newer connection from the same device interrupts the older one. The
 * stopped flag, the transports list and the channel bindings are shared by the starting, stopping,
 * listener and worker threads, and stopServer sets stopped before it interrupts the listeners so
 * their loops exit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class TransportServer extends BaseServer implements Executor, ExtensionMarker {

    private static final String TAG = "WPServer";

    /**
     * This map is static and shared by every server instance, so it is a synchronized map that
     * worker threads put into and remove from directly.
     */
    private static Map<Thread, Transport> threadConnections = Collections.synchronizedMap(new HashMap<Thread, Transport>());
    /**
     * Holds the connection served by the current worker thread. It is set when a ConnectionWorker
     * starts and removed in its finally block, so getCurrentConnection returns null on any other
     * thread.
     */
    private static ThreadLocal<Transport> currentConnection = new ThreadLocal<>();

    /**
     * Listeners for every channel the server listens on. prepareStart creates it empty and
     * stopServer sets it to null, so null means the server has not started or has been stopped.
     * Code that walks or changes it holds the server's monitor.
     */
    private List<TransportListener> transports;
    /**
     * Listener and worker threads read this without locking, so it is volatile. startServer sets
     * it false, and stopServer sets it true before it interrupts the listeners.
     */
    private volatile boolean stopped;

    private final List<ServiceProcessor> services;
    /**
     * Channel names each processor may use. countSupportedChannels fills it once in the
     * constructor, and registerAll reads it to decide which listeners to create.
     */
    private final Map<ServiceProcessor, List<String>> supportedChannels;
    private final WorkerPool threadPool;
    private final int threadCount;
    /**
     * Direct-connection transports keyed by service id and then by channel name. registerTransport
     * fills it, and it is emptied on stop so a later start creates new ones.
     */
    private Map<String, Map<String, ChannelEntry>> channelBindings;
    /**
     * Service ids whose channel produced a cache transport. It is created on first use, and the
     * ids are released and cleared when the server stops.
     */
    private List<String> pendingSids;

    /**
     * services and supportedChannels must be assigned before countSupportedChannels runs, because
     * it iterates the first and fills the second.
     */
    public TransportServer(ServerConfig config) {
        super(config);
        this.services = config.services;
        this.supportedChannels = new HashMap<>();

        this.threadPool = new WorkerPool("WPServer_" + config.name);

        int requestedThreads = config.threadCount;
        // The pool needs one thread per listener, which is one per supported channel, plus at
        // least one for a connection worker. For example, 3 supported channels give a minimum of
        // 4.
        int minRequiredThreads = countSupportedChannels() + 1;
        // The larger of the requested and minimum counts wins. A request of 20 with 3 channels
        // gives 20, while a request of 2 with 5 channels gives 6.
        threadCount = requestedThreads > minRequiredThreads ? requestedThreads : minRequiredThreads;

        if(threadCount <= 0) {
            throw new IllegalArgumentException("Cannot initialize thread pool. " +
                "Threads calculated :" + threadCount + ". " +
                        "Min threads required :" + minRequiredThreads + ". " +
                        "Max threads required :" + requestedThreads);
        }

        this.channelBindings = new HashMap<>();

        // Registration comes last, after every field has been set.
        ServiceRegistry.getInstance().registerServer(this);
    }

    /**
     * Owns one server transport for one service id on one channel. Its doRun accepts connections
     * in a loop on a pool thread and starts a ConnectionWorker for each; its interrupt closes the
     * transport and every live worker. It also keeps the per-device map that enforces the
     * one-connection-per-remote-device policy while that policy is on for its service.
     */
    private class TransportListener extends WorkerPool.PoolTask {

        /**
         * Guards the transport field between doRun, which nulls it on exit, and interrupt, which
         * waits on this lock for that to happen.
         */
        private final Object transportLock = new Object();
        /**
         * Maps a remote device UUID to the worker currently serving that device. It is non-null
         * only while the one-per-remote-device policy is on, and connectionsLock guards it.
         */
        private Map<String, ConnectionWorker> connectionsByUuid = null;
        private final Object connectionsLock = new Object();
        /**
         * Copy-on-write, so interrupt can iterate a snapshot while workers remove themselves from
         * their own threads.
         */
        private List<ConnectionWorker> connections = new CopyOnWriteArrayList<>();
        /**
         * submitWithRetry waits on this monitor for a finishing worker to free a pool thread.
         */
        private final Object retryLock = new Object();
        private final String localUuid = DeviceUtils.getLocalUuid();
        private ServerTransport transport;
        private final String serviceId;
        private final String channel;
        /**
         * Starts false, so the first refreshOnePerRemoteDevice that finds the service in the
         * policy set also creates connectionsByUuid.
         */
        private boolean onePerRemoteDevice = false;

        public TransportListener(ServerTransport transport, String serviceId, String channel) {
            super("svr_" + serviceId + "_" + channel, null);

            this.transport = transport;
            this.serviceId = serviceId;
            this.channel = channel;
        }

        /**
         * Listens, then accepts until the server is stopped or too many accept failures pile up.
         * On exit it closes the server transport and reports to onTransportExited. If listen
         * itself fails, the method returns at once: the transport is not closed here and
         * onTransportExited is not called.
         */
        @Override
        protected void doRun() {

            Log.debug(TAG, "Running transport listener for: " + serviceId);

            // The policy is read before any connection is accepted, so the first connections
            // already follow it.
            refreshOnePerRemoteDevice();

            try {
                transport.listen();
            } catch (TransportException te) {
                Log.error(TAG, "Error occurred during listening.", te);

                Log.debug(TAG, "Exiting transport listener: " + serviceId);
                return;
            }

            try {
                if (TransportServer.this.serverListener != null) {
                    TransportServer.this.serverListener.onListening();
                }

                // Counts failures over the whole life of this listener. It is not reset after a
                // successful accept, and it only grows while the server is not stopped.
                int errCount = 0;

                while (true) {

                    Transport currentTransport = null;

                    try {

                        // Checked before each accept, so a stop takes effect on the next pass.
                        if(stopped) {
                            break;
                        }

                        currentTransport = transport.accept();

                        MessageProcessor p = getServiceById(serviceId).getProcessor();
                        // For connections that come from an application, this attaches the direct
                        // connection info before the worker starts. A failure throws
                        // DirectConnectionException, which the handler below answers with code
                        // 507. A null transport passes through because it is not a
                        // WhisperLinkTransport.
                        sendDirectInfo(currentTransport, serviceId);

                        // A null transport, or a service with no processor, is skipped without
                        // creating a worker.
                        if(currentTransport == null || p == null) {
                            continue;
                        }

                        ConnectionWorker cw = new ConnectionWorker(serviceId, currentTransport, p);

                        // Under the one-per-remote-device policy, this registers the new worker
                        // for its device and interrupts the earlier one, returning true when there
                        // was an earlier one.
                        boolean replaced = replaceConnection(cw);

                        // After a replacement the pool may stay full until the interrupted worker
                        // finishes, so the submit is retried. Otherwise a single rejection goes
                        // straight to the handler below.
                        if(replaced) {
                            submitWithRetry(cw);
                        }
                        else {
                            threadPool.submit(cw);
                        }

                        // The worker is recorded only after a submit succeeds. If submitWithRetry
                        // runs out of attempts, it throws and the worker is not recorded.
                        connections.add(cw);

                    } catch (RejectedExecutionException ree) {
                        Log.error(TAG, "Failed to execute connection, too many connections active." +
                                " sid=" + serviceId + " Error Message :" + ree.getMessage());

                        // A rejected connection gets response code 503 when the transport can
                        // carry one. It is closed after the active connections are logged.
                        if(currentTransport instanceof WhisperLinkTransport) {
                            ((WhisperLinkTransport) currentTransport).setResponseCode(503);
                        }

                        try {
                            dumpConnections("doRun(): RejectedExecutionException");
                        } finally {
                            if (currentTransport != null) {
                                currentTransport.close();
                            }
                        }

                    } catch (Exception e) {

                        // Direct connection failures get 507 and every other failure gets 500; the
                        // finally below closes the transport in both cases.
                        if (currentTransport instanceof WhisperLinkTransport) {
                            if (e instanceof DirectConnectionException)
                                ((WhisperLinkTransport) currentTransport).setResponseCode(507);
                            else
                                ((WhisperLinkTransport) currentTransport).setResponseCode(500);
                        }

                        try {
                            if (!stopped) {
                                Log.warning(TAG, "Transport error occurred during acceptance of message. #Failure :" + (++errCount), e);
                            }

                            // The check is strictly greater than 10, so the listener gives up on
                            // the eleventh counted failure.
                            if (errCount > 10) {
                                Log.warning(TAG, "Failure :" + errCount + " exceeded max retries at :" + 10 + ". Stopping server.");
                                break;
                            }
                        } finally {
                            if (currentTransport != null) {
                                currentTransport.close();
                            }
                        }
                    }
                }
            } finally {
                // Runs on every exit from the loop. Nulling transport and notifying under
                // transportLock releases an interrupt call that is waiting for the listener to
                // finish.
                transport.close();
                synchronized (transportLock) {
                    transport = null;
                    transportLock.notifyAll();
                }
            }

            Log.debug(TAG, "Exiting transport listener: " + serviceId);
            // Reports the exit so the server can rebuild this listener when restart on failure is
            // enabled.
            onTransportExited(this);
        }

        /**
         * Drops the device entry only if it still points at this worker. A worker that was
         * replaced and finishes later leaves its replacement's entry in place.
         */
        private void removeConnection(ConnectionWorker cw) {
            WhisperLinkTransport conn = getRemoteConnection(cw);
            if (conn != null) {
                synchronized (connectionsLock) {
                    if (connectionsByUuid != null) {
                        if (cw == connectionsByUuid.get(conn.getDeviceUuid())) {
                            connectionsByUuid.remove(conn.getDeviceUuid());
                        }
                    }
                }
            }
        }

        /**
         * put returns the previous worker for the same device, if there is one, and that worker is
         * interrupted outside the lock. The interrupt closes its connection so its loop ends, and
         * its own removeConnection then finds the map already pointing at the new worker.
         */
        private boolean replaceConnection(ConnectionWorker cw) {
            WhisperLinkTransport conn = getRemoteConnection(cw);
            if (conn != null) {
                ConnectionWorker old = null;
                synchronized (connectionsLock) {
                    if (connectionsByUuid != null) {
                        old = connectionsByUuid.put(conn.getDeviceUuid(), cw);
                    }
                }
                if (old != null) {
                    WhisperLinkTransport oldConn = (WhisperLinkTransport) old.getConnection();
                    Log.metric(null, "ONE_PER_REMOTE_DEVICE_" + serviceId, Log.LogMetric.MetricKind.COUNTER, 1.0);
                    Log.debug(TAG, String.format("CONNECTION_POLICY_ONE_PER_REMOTE_DEVICE Interrupting client: UUID: %s Service Id: %s, Connection Id: %s Channel: %s ",
                            oldConn.getDeviceUuid(), serviceId, oldConn.getConnectionId(), oldConn.getChannel()));
                    old.interrupt();
                    return true;
                }
            }
            return false;
        }

        /**
         * Makes at most 5 attempts. Between failures it waits up to 500 ms, or less if a finishing
         * worker calls wakeRetryWaiters. If the fifth attempt is also rejected, the worker's device
         * slot is cleared and RejectedExecutionException is thrown.
         */
        private void submitWithRetry(ConnectionWorker cw) {
            // Every rejected attempt, including the fifth, is followed by a wait, so in the worst
            // case the listener blocks for about 2500 ms before giving up.
            for (int ix = 0; ix < 5; ++ix) {
                try {
                    threadPool.submit(cw);
                    return;
                } catch (RejectedExecutionException ree) {

                    // The wait holds retryLock, the monitor wakeRetryWaiters notifies, so a worker
                    // finishing during the wait shortens it.
                    synchronized (retryLock) {
                        try {
                            retryLock.wait(500L);
                        } catch (InterruptedException e) {
                            // retry on the next pass
                        }
                    }
                }
            }
            // Clearing the device slot keeps the map from pointing at a worker that never ran.
            removeConnection(cw);
            throw new RejectedExecutionException("Connection worker rejected after retries. sid=" + serviceId);
        }

        /**
         * Returns the remote connection only when the policy is on, the transport is a
         * WhisperLinkTransport and its device UUID differs from this device's. null means the
         * policy does not apply to this worker.
         */
        private WhisperLinkTransport getRemoteConnection(ConnectionWorker cw) {
            if (onePerRemoteDevice) {
                Transport t = cw.getConnection();
                if (t instanceof WhisperLinkTransport) {
                    WhisperLinkTransport conn = (WhisperLinkTransport) t;
                    // connections coming from this device itself are not subject to the policy
                    if (!localUuid.equals(conn.getDeviceUuid())) {
                        return conn;
                    }
                }
            }
            return null;
        }

        /**
         * Notifies only while the policy is on, since submitWithRetry is reached only after a
         * replacement under that policy.
         */
        private void wakeRetryWaiters() {
            if (onePerRemoteDevice) {
                synchronized (retryLock) {
                    retryLock.notifyAll();
                }
            }
        }

        /**
         * Interrupts the server transport and waits up to 6666 ms for doRun's finally to null it;
         * wait releases transportLock, which that finally block needs to enter. Then, still
         * holding transportLock, it closes the connection of every live worker.
         */
        @Override
        public void interrupt() {
            synchronized (transportLock) {
                if (transport != null) {
                    transport.interrupt();
                    try {
                        transportLock.wait(6666L);
                    } catch (InterruptedException e) {
                        Log.error(TAG, "Exception when waiting for server transport to interrupt", e);
                    }
                }

                for(ConnectionWorker conn : connections) {
                    Log.debug(TAG, conn + " is interrupted");
                    conn.interrupt();
                }
            }
        }

        /**
         * Reads the server's current policy set, so it must run after refreshPolicy has replaced
         * that set. refreshPolicy calls it for every listener when the set changes.
         */
        public void refreshOnePerRemoteDevice() {
            boolean onePerRemote = onePerRemoteServices.contains(serviceId);
            setOnePerRemoteDevice(onePerRemote);
        }

        /**
         * Serves one accepted connection on a pool thread. It records the connection, sends the
         * response headers, builds the input and output transports and protocols from the server's
         * factories, and calls the processor until it returns false or the server stops.
         * Afterwards it undoes every registration it made.
         */
        private class ConnectionWorker extends WorkerPool.PoolTask {

            /**
             * Keeps the writing of response headers from overlapping with interrupt closing the
             * connection.
             */
            private final Object lock = new Object();
            private final Transport connection;
            private final MessageProcessor handler;

            private ConnectionWorker(String serviceId, Transport connection, MessageProcessor handler) {
                super(serviceId, null);

                this.connection = connection;
                this.handler = handler;
            }

            /**
             * Adds a ConnectionInfo built from the transport's identifiers so dumpConnections can
             * list active connections. Connections that are not WhisperLinkTransport are not
             * recorded.
             */
            private void registerActive() {
                if (connection instanceof WhisperLinkTransport) {
                    WhisperLinkTransport wt = (WhisperLinkTransport) connection;
                    connectionInfos.add(new ConnectionInfo(wt.getDeviceUuid(), wt.getServiceId(), wt.getConnectionId(), wt.getChannel()));
                    Log.debug(TAG, describeConnection(true) + " count=" + connectionInfos.size());
                }
            }

            private String describeConnection(boolean open) {
                if (connection instanceof WhisperLinkTransport) {
                    WhisperLinkTransport wt = (WhisperLinkTransport) connection;
                    return String.format("WorkerProcess: %s UUID: %s Service Id: %s, Connection Id: %s Channel: %s ",
                            open?"Starting":"Closing", wt.getDeviceUuid(), wt.getServiceId(), wt.getConnectionId(), wt.getChannel());
                }
                return "WorkerProcess:";
            }

            /**
             * Removes by equality with a newly built ConnectionInfo. This works because
             * ConnectionInfo.equals compares the four fields rather than identity.
             */
            private void unregisterActive() {
                if (connection instanceof WhisperLinkTransport) {
                    WhisperLinkTransport wt = (WhisperLinkTransport) connection;
                    connectionInfos.remove(new ConnectionInfo(wt.getDeviceUuid(), wt.getServiceId(), wt.getConnectionId(), wt.getChannel()));
                    Log.debug(TAG, describeConnection(false) + " count=" + connectionInfos.size());
                }
            }

            /**
             * The finally block undoes each registration made at the start: the active info, the
             * thread-local, the thread map, the device slot and the list entry. Waiters in
             * submitWithRetry are woken after that cleanup.
             */
            @Override
            protected void doRun() {

                Transport in = null;
                Transport out = null;
                Protocol p = null;
                ConnectionKey cKey = null;
                ConnectionKey sKey = null;
                ProtocolMessage msg = null;

                registerActive();

                synchronized (lock) {
                    if (connection instanceof WhisperLinkTransport) {
                        try {
                            if (connection.isOpen()) {
                                ((WhisperLinkTransport) connection).writeResponseHeaders();
                            }
                        } catch (TransportException te) {
                            Log.error(TAG, "Fail to flush the headers back", te);
                        }
                    }
                }

                // Set before the processor runs, so code it calls can reach the connection through
                // getCurrentConnection.
                currentConnection.set(connection);
                threadConnections.put(Thread.currentThread(), connection);

                try {
                    in = TransportServer.this.inputTransportFactory.getTransport(connection);
                    out = TransportServer.this.outputTransportFactory.getTransport(connection);
                    cKey = TransportServer.this.inputProtocolFactory.getProtocol(in);
                    sKey = TransportServer.this.outputProtocolFactory.getProtocol(out);

                    // the handler reads and writes through the connection's own protocol when it has one
                    ConnectionKey processKey = cKey;
                    ConnectionKey processOutKey = sKey;
                    if (connection instanceof WhisperLinkTransport) {
                        processKey = ((WhisperLinkTransport)connection).getProtocol();
                        processOutKey = processKey;
                    }

                    // The server-wide protocol may be null. Then no message is created and the
                    // loop only calls the handler.
                    p = TransportServer.this.getProtocol();

                    msg = p != null ? p.createMessage(cKey, sKey) : null;

                    while (true) {

                        if (p != null) {
                            p.processMessage(msg, in, out);
                        }
                        // Each pass runs the protocol step first, then the handler. The loop ends
                        // when the server is stopped or the handler returns false, and exceptions
                        // end it through the catch blocks.
                        if (stopped || !handler.process(processKey, processOutKey)) {
                            break;
                        }
                    }
                } catch (TransportException te) {
                    // Transport errors of types 4 and 5 end the worker without a warning; other
                    // types are logged as a dead client.
                    if (te.getType() != 5 && te.getType() != 4) {
                        Log.warning(TAG, "Client " + connection + " has died, closing silently.", te);
                    }
                } catch (ThriftException te) {
                    Log.error(TAG, "Thrift error occurred during processing of message.", te);
                } catch (Exception e) {
                    Log.error(TAG, "Error occurred during processing of message.", e);
                } finally {
                    // Runs even when the worker fails, so neither the device slot nor the list
                    // entry outlives the worker.
                    removeConnection(this);

                    connections.remove(this);

                    unregisterActive();
                    threadConnections.remove(Thread.currentThread());
                    currentConnection.remove();

                    if (p != null) {
                        p.releaseMessage(msg, cKey, sKey);
                    }

                    if (in != null) {
                        in.close();
                    }

                    // in and out may be the same object, in which case it is closed only once.
                    if (out != null && out != in) {
                        out.close();
                    }
                }

                // Wakes a listener waiting in submitWithRetry, since this worker is about to hand
                // its thread back to the pool.
                wakeRetryWaiters();
            }

            /**
             * Closing the connection under lock makes the blocking calls in doRun fail, which ends
             * its loop. Close errors are logged, not thrown.
             */
            @Override
            public void interrupt() {
                synchronized (lock) {
                    try {
                        connection.close();
                    } catch (Exception e) {
                        Log.warning(TAG, "Failed to interrupt connection.", e);
                    }
                }
            }

            public Transport getConnection() {
                return connection;
            }
        }

        /**
         * Only a change in the flag touches the map. Turning the policy on starts with an empty
         * map; turning it off drops the map, after which replaceConnection and removeConnection do
         * nothing.
         */
        private void setOnePerRemoteDevice(boolean onePerRemoteServer) {
            if (onePerRemoteServer != onePerRemoteDevice) {
                Log.info(TAG, "STR.setConnectionPolicyOnePerRemoteDevice() enabled=" + onePerRemoteServer +
                        " service Id: " + serviceId);
                onePerRemoteDevice = onePerRemoteServer;
                synchronized (connectionsLock) {
                    if (onePerRemoteDevice) {
                        connectionsByUuid = new HashMap<>();
                    } else {
                        connectionsByUuid = null;
                    }
                }
            }
        }
    }

    /**
     * Builder for the server. It holds the processors, the pool name suffix and the requested
     * thread count, which the constructor raises to the minimum it needs.
     */
    public static class ServerConfig extends BaseServer.BaseBuilder<ServerConfig> {

        public String name = "Unnamed";
        public int threadCount = 20;
        public List<ServiceProcessor> services;

        public ServerConfig(List<ServiceProcessor> services) {
            super(null);
            this.services = services;
        }

        public ServerConfig setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        /**
         * A null name is ignored, keeping the earlier name or the default.
         */
        public ServerConfig setName(String name) {
            if(name != null) {
                this.name = name;
            }

            return this;
        }
    }

    /**
     * Undoes the CacheTransport registrations made by createTransport. The list is cleared so a
     * later stop does not release the same ids twice.
     */
    private void releasePendingSids() {
        if (pendingSids != null) {
            for (String sid : pendingSids) {
                CacheTransport.release(sid);
            }
            pendingSids.clear();
        }
    }

    /**
     * Builds a server transport for one service on one channel. A cache transport is registered
     * with CacheTransport, its sid is kept for release at stop, and no listener is returned for
     * it. A TransportException is logged and also gives null.
     */
    private TransportListener createTransport(ServiceProcessor sp, String channel, ServiceDescription sd) {
        try {
            TransportFactory tf = TransportFactory.getInstance();
            ChannelInfo ci = tf.getChannelInfo(channel);
            ServerTransport t = tf.createServerTransport(sd, ci, sp.getTransportOptions());
            if (t instanceof CacheServerTransport) {
                Log.debug(TAG, "cache transport, sid=" + sd.serviceId);
                addPendingSid(sd.serviceId);
                CacheTransport.register(sd.serviceId, sp.getCacheOptions());
            } else {
                Log.debug(TAG, "server transport, sid=" + sd.serviceId);
                return new TransportListener(t, sd.serviceId, channel);
            }
        } catch (TransportException e) {
            Log.error(TAG, "Failed to load a transport: " + channel + " for service: " + (sp.getDescription() == null ? sp.toString() : sp.getDescription().serviceId));
        }
        return null;
    }

    /**
     * A channel adds no listener when its transport cannot be created or is a cache transport, so
     * fewer listeners than channels can result.
     */
    private void addTransports(ServiceProcessor sp, List<String> channels, ServiceDescription sd) {
        for (String channel : channels) {
            TransportListener tl = createTransport(sp, channel, sd);
            if (tl != null) {
                transports.add(tl);
            }
        }
    }

    /**
     * Looks up the direct-connection binding for the service and channel, picking the
     * one-per-remote-device binding or the default one by the flag. Returns null when the service
     * or the channel has no entry yet.
     */
    private ServerTransport findTransport(String serviceId, String channel, boolean onePerRemoteDevice) {
        final Map<String, ChannelEntry> channels = channelBindings.get(serviceId);
        if (channels == null) {
            return null;
        }

        final ChannelEntry entry = channels.get(channel);
        if (entry == null) {
            return null;
        }

        if (onePerRemoteDevice) {
            return entry.getOnePerRemoteBinding().getTransport();

        } else {
            return entry.getDefaultBinding().getTransport();
        }
    }

    /**
     * Returns null on any thread that is not running a ConnectionWorker.
     */
    public static Transport getCurrentConnection() {
        return currentConnection.get();
    }

    /**
     * Must run before registerAll, which adds listeners to the list created here, and before
     * anything is submitted to the pool.
     */
    private void prepareStart() {
        /* Create the collection for the listeners handling the transports */
        transports = new ArrayList<>();

        /* Initialize the worker pool */
        threadPool.initialize(threadCount, null, true);

        /* Prepare the processors before we start */
        if (services != null) {
            for (ServiceProcessor sp : services) {
                sp.initialize();
            }
        }
    }

    /**
     * This is synchronized with refreshPolicy and stopServer so that the transports list is not
     * being changed while they iterate over it. The replacement listener is added only when
     * createTransport returns one.
     */
    private synchronized void onTransportExited(TransportListener tl) {
        // Nothing is restarted once the server is stopped, or when isRestartOnFailure returns
        // false, which is the default.
        Log.debug(TAG, "ServerTransport Exited :" + tl.serviceId + ". Server stopped? :" + stopped + ". Restart On Exit? :" + isRestartOnFailure());

        if (!stopped) {
            if (isRestartOnFailure() && transports != null) {
                transports.remove(tl);

                // A listener is rebuilt for each processor whose description has the same service
                // id, on the channel the exited listener used, and is submitted straight away.
                for(ServiceProcessor sp : services) {
                    ServiceDescription desc = sp.getDescription();
                    if (desc != null && !StringUtils.isEmpty(desc.serviceId) && desc.serviceId.equals(tl.serviceId)) {
                        TransportListener newT = createTransport(sp, tl.channel, desc);
                        if (newT != null) {
                            transports.add(newT);
                            Log.debug(TAG, "Attempting a restart of the service since restartOnFailure is set :" + tl.serviceId);
                            threadPool.submit(newT);
                        }
                    }
                }
            }
        }
    }

    /**
     * Identifies one active connection by device UUID, service id, connection id and channel. It
     * is used to log the active connections.
     */
    private static class ConnectionInfo {
        String uuid;
        String serviceId;
        String connectionId;
        String channel;

        public ConnectionInfo(String uuid, String serviceId, String connectionId, String channel) {
            this.uuid = uuid;
            this.serviceId = serviceId;
            this.connectionId = connectionId;
            this.channel = channel;
        }

        /**
         * Two nulls count as equal, and a null never equals a non-null value.
         */
        public static boolean equalsNullSafe(Object o1, Object o2) {
            if (o1 == o2) {
                return true;
            }
            if (o1 == null || o2 == null) {
                return false;
            }
            return o1.equals(o2);
        }

        /**
         * All four fields must match, so a connection id alone does not identify an entry.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ConnectionInfo)) {
                return false;
            }
            ConnectionInfo other = (ConnectionInfo)o;
            return equalsNullSafe(uuid, other.uuid) && equalsNullSafe(serviceId, other.serviceId) &&
                    equalsNullSafe(connectionId, other.connectionId) && equalsNullSafe(channel, other.channel);
        }

        @Override
        public String toString() {
            return String.format("ConnectionInfo: | UUID: %s | Service Id: %s | Connection Id: %s | Channel %s |",
                    uuid, serviceId, connectionId, channel);
        }
    }

    /**
     * Iterating a synchronized list needs the lock on the list itself. The log line lists every
     * active connection.
     */
    private void dumpConnections(String where) {
        synchronized(connectionInfos) {
            StringBuilder sb = new StringBuilder("ConnectionInfos: " + where);
            for (ConnectionInfo ci : connectionInfos) {
                sb.append("\n");
                sb.append(ci.toString());
            }
            Log.info(TAG, sb.toString());
        }
    }

    /**
     * registerActive fills it and unregisterActive empties it, both on worker threads, so it is
     * wrapped as a synchronized list.
     */
    private List<ConnectionInfo> connectionInfos = Collections.synchronizedList(new ArrayList<ConnectionInfo>());

    /*
    ServiceIds for which the one per remote device connection policy is set. */
    private Set<String> onePerRemoteServices = new HashSet<>();

    private PolicyScope.PolicyListener policyListener = new PolicyScope.PolicyListener() {

    };

    /**
     * Marks a failure to obtain direct connection information, so the accept loop can answer with
     * 507 instead of 500.
     */
    private static class DirectConnectionException extends Exception {
        DirectConnectionException(String msg, Throwable cause) {
            super (msg, cause);
        }
    }

    /**
     * Synchronized, so two application connections arriving together for the same service and
     * channel share one transport. It reuses a bound transport when there is one; otherwise it
     * creates an external server transport, binds it, adds its listener and starts it on the pool.
     * It throws IllegalStateException when the server is stopped or not started.
     */
    private synchronized ServerTransport getOrCreateDirectTransport(final String serviceId, final String channel, final boolean onePerRemoteDevice) throws TransportException {
        ServerTransport transport;
        transport = findTransport(serviceId, channel, onePerRemoteDevice);
        if(transport != null) {
            //existing connection
            return transport;
        }
        if (stopped || transports == null) {
            throw new IllegalStateException("Server is not running");
        }
        Log.debug(TAG, "Creating external server transport for direct application connection");
        transport = TransportFactory.getInstance().createExternalServerTransport(channel, onePerRemoteDevice);
        TransportListener tl = new TransportListener(transport, serviceId, channel);
        registerTransport(transport, tl, serviceId, channel, onePerRemoteDevice);
        transports.add(tl);
        threadPool.submit(tl);
        return transport;
    }

    /**
     * Only application connections over a WhisperLinkTransport get direct info. The policy flag
     * comes from the local service description, and is false when there is none. The connection
     * info for the direct transport's endpoint is stored on the connection, and any failure along
     * the way becomes a DirectConnectionException.
     */
    private void sendDirectInfo(Transport transport, final String serviceId) throws DirectConnectionException {
        /*If this is an application proxy connection need to send direct connection information so the
        application does not need to involve the remote device
         */
        final boolean onePerRemoteDevice;
        if (!(transport instanceof WhisperLinkTransport)) {
            //not a network connection
            return;
        }
        WhisperLinkTransport wtt = (WhisperLinkTransport)transport;
        if(!wtt.isAppConn()) {
            //not coming from an application
            return;
        }
        final String channel = wtt.getChannel();

        ServiceDescription sd = DeviceUtils.findServiceDescription(new DescriptionRequest(serviceId, DeviceUtils.getLocalDevice(false)));
        if (sd != null) {
            onePerRemoteDevice = DeviceUtils.isOnePerRemoteDevice(sd.connectionPolicy);
        } else {
            onePerRemoteDevice = false;
        }

        String directInfo;
        try {
            // Any exception here, including one from the cast to NetworkConnection, is wrapped
            // below.
            final ServerTransport transport2 = getOrCreateDirectTransport(serviceId, channel, onePerRemoteDevice);
            directInfo = TransportFactory.getInstance().getNetwork(channel)
                    .getConnectionInfo(((NetworkConnection)transport2).getEndpoint(), onePerRemoteDevice);
        } catch (Exception e) {
            throw new DirectConnectionException("Failed to get direct connection information", e);
        }

        Log.info(TAG, "Direct connection info: " + directInfo);

        wtt.setAppConnInfo(directInfo);
    }

    /**
     * Parses the service ids that get the one-per-remote-device policy. Only when the set differs
     * from the current one does it swap the set in and ask each listener to reread it. For
     * example, going from {a} to {a, b} turns the policy on for the listeners of b.
     */
    private void refreshPolicy(String policyDocument) {
        final PolicyScope sps = ServiceRegistry.getInstance().getPolicyScope();
        final Set<String> newOnes = sps.parseServiceIds(policyDocument);
        Log.info(TAG, "CONNECTION_POLICY_ONE_PER_REMOTE_DEVICE curr services="+onePerRemoteServices+" new services="+newOnes);
        if (!newOnes.equals(onePerRemoteServices)) {
            // The new set is assigned before the listeners are walked, because
            // refreshOnePerRemoteDevice reads this field.
            onePerRemoteServices = newOnes;
            synchronized (this) {
                if (transports != null) {
                    for (TransportListener tl : transports) {
                        tl.refreshOnePerRemoteDevice();
                    }
                }
            }
        }

    }

    /**
     * Does nothing when the server is not running or is already stopped. The steps run in a fixed
     * order: drop the policy listener, deregister if asked, release the cache sids, set stopped,
     * interrupt the listeners, clear the bindings, then shut down the pool on this thread or on a
     * new one.
     */
    private synchronized void stopServer(long maxWaitTime, long maxStopTime, boolean exitImmediately, boolean unregister) {
        /* If the service is not running: return immediately */
        if(!isRunning()) {
            return;
        }

        if (stopped) {
            return;
        }

        final PolicyScope sps = ServiceRegistry.getInstance().getPolicyScope();
        sps.removePolicyListener(PolicyScope.PolicyLevel.AppLocal, "whisperplay.conn_policy_one_per_remote_device", policyListener);

        // A failed deregistration is only logged, so the stop still goes on.
        if (unregister) {
            try {
                Log.debug(TAG, "stopping WPServer " + this);
                deregisterAll();
            } catch (ThriftException te) {
                Log.warning(TAG, "Failed to deregister services. " + this, te);
            }
        }

        /* Release the sids held for cache transports */
        releasePendingSids();

        /* Mark the server as stopped */
        stopped = true;

        /* First interrupt all the transports */
        if(transports != null) {
            // Each interrupt can block for up to 6666 ms waiting on its listener. A failure on one
            // listener does not stop the others.
            for(TransportListener t : transports) {
                try {
                    t.interrupt();
                } catch(Exception e) {
                    Log.warning(TAG, "Problem interrupting server transport. " + this, e);
                }
            }

            /* Remove references */
            transports = null;
        }

        // The bindings point at transports that were just interrupted, so they are dropped and a
        // restart creates new ones.
        channelBindings.clear();

        /* Timeouts for shutting down the worker pool */
        long maxTime = maxStopTime < 0 ? 20000L : maxStopTime;
        // A negative maxStopTime means 20000 ms. The pause is maxWaitTime unless that is negative
        // or larger than the total, in which case it is half the total. For example, (10000,
        // 20000) gives a pause of 10000, and (30000, -1) gives a maxTime of 20000 and a pause of
        // 10000.
        long pause = (maxWaitTime < 0 || maxWaitTime > maxTime) ? (maxTime / 2) : maxWaitTime;

        /* Finish the stop on this thread or on a background thread */
        if(exitImmediately) {
            // With exitImmediately the caller blocks until finishStop is done; otherwise a named
            // background thread runs it.
            finishStop(pause, maxTime);
        } else {
            ThreadUtils.startThread(TAG + "_Stop", new Runnable() {
                @Override
                public void run() {
                    finishStop(pause, maxTime);
                }
            });
        }
    }

    /**
     * DENY always refuses and ALLOW always accepts. Any other decision accepts the channel only
     * when it is the registry's allowed channel, or when the allowed name does not resolve to a
     * known channel.
     */
    private boolean isAllowed(ChannelInfo ci, ServiceProcessor.AccessDecision ad) {
        if(ad == ServiceProcessor.AccessDecision.DENY) {
            return false;
        }

        if(ad == ServiceProcessor.AccessDecision.ALLOW) {
            return true;
        }

        String allowedName = ServiceRegistry.getInstance().getAllowedChannel();
        ChannelInfo allowedChannel = TransportFactory.getInstance().getChannelInfo(allowedName);

        if(allowedChannel == null) {
            return true;
        }

        return ci.getName().equals(allowedName);
    }

    /**
     * The pool is shut down before running is cleared, so threads waiting on this object are woken
     * only after the shutdown call returns. Processors are then told one by one, and an exception
     * from one does not stop the rest.
     */
    private void finishStop(long timeToPause, long timeToWait) {
        threadPool.shutdown(timeToPause, timeToWait);

        // notifyAll needs the monitor, and setRunning is called under the same lock just before
        // the wake-up.
        synchronized (this) {
            setRunning(false);
            notifyAll();
        }

        Log.debug(TAG, "WPServer stopped, notifying listeners. " + this);
        for (ServiceProcessor sp : services) {
            try {
                sp.onServerStop();
            } catch (Exception ex) {
                Log.warning(TAG, "Processor exception when handling server stop notification. " + this, ex);
            }
        }
    }

    /**
     * The list is created on first use, so it stays null when no cache transport was created.
     */
    private void addPendingSid(String sid) {
        if (pendingSids == null) {
            pendingSids = new ArrayList<>();
        }
        pendingSids.add(sid);
    }

    /**
     * Keeps the names of the channels this processor may use, in the order they appear in
     * channels.
     */
    private ArrayList<String> filterChannels(final ServiceProcessor sp, final TransportFactory tf, final ChannelInfo[] channels) {
        final ArrayList<String> filteredChannels = new ArrayList<>();
        for(ChannelInfo ci : channels) {
            ServiceProcessor.AccessDecision access = sp.getChannelAccess(ci);
            if(!isAllowed(ci, access)) {
                continue;
            }
            Log.debug(TAG, "Adding " + ci.getName() + " for " + sp.toString());
            filteredChannels.add(ci.getName());
        }
        return filteredChannels;
    }

    /**
     * Pairs a transport with the listener accepting on it; both are required.
     */
    private static class ChannelBinding {
        private final ServerTransport transport;
        private final TransportListener listener;

        public ChannelBinding(ServerTransport transport, TransportListener listener) {
            if (transport == null || listener == null) {
                throw new IllegalArgumentException("Params cannot be null");
            }
            this.transport = transport;
            this.listener = listener;
        }

        public ServerTransport getTransport() {
            return transport;
        }
    }

    /**
     * Holds at most one binding per connection mode for a service and channel: the default one and
     * the one for the one-per-remote-device policy.
     */
    private static class ChannelEntry {

        private ChannelBinding defaultBinding;
        private ChannelBinding onePerRemoteBinding;

        public ChannelBinding getOnePerRemoteBinding() {
            return onePerRemoteBinding;
        }

        public ChannelBinding getDefaultBinding() {
            return defaultBinding;
        }

        public void setOnePerRemoteBinding(ChannelBinding onePerRemoteBinding) {
            this.onePerRemoteBinding = onePerRemoteBinding;
        }

        public void setDefaultBinding(ChannelBinding defaultBinding) {
            this.defaultBinding = defaultBinding;
        }
    }

    /**
     * Creates the inner maps on first use. Binding the same service, channel and mode again
     * replaces the earlier binding.
     */
    private void registerTransport(ServerTransport transport, TransportListener listener, String serviceId, String channel, boolean onePerRemoteDevice) {
        Map<String, ChannelEntry> channelBindingsMap = channelBindings.get(serviceId);
        if (channelBindingsMap == null) {
            channelBindingsMap = new HashMap<>();
            channelBindings.put(serviceId, channelBindingsMap);
        }

        ChannelEntry channelEntry = channelBindingsMap.get(channel);
        if (channelEntry == null) {
            Log.debug(TAG, "Map for channel :" + channel + " not already present");
            channelEntry = new ChannelEntry();
            channelBindingsMap.put(channel, channelEntry);
        }

        if (onePerRemoteDevice) {
            channelEntry.setOnePerRemoteBinding(new ChannelBinding(transport, listener));
        }
        else {
            channelEntry.setDefaultBinding(new ChannelBinding(transport, listener));
        }
    }

    /* ============================
     * Overridable Registry Methods
     * ============================
     * */

    /**
     * Opens a connection to the registry.
     *
     * @return the registry connection manager
     */
    protected ConnectionManager<RegistryClient, RegistryRecord> openRegistry() throws ThriftException {
        return DeviceUtils.connectToRegistry();
    }

    /**
     * Closes the connection to the registry.
     *
     * @param cm the registry connection manager
     */
    protected void closeRegistry(ConnectionManager<RegistryClient, RegistryRecord> cm) {
        cm.close();
    }

    /**
     * Used by the {@code registerAll} method for registering a service
     * with the registry.
     *
     * @param se  the service endpoint
     * @param rc  the registry client
     * @param lst the list of channels the service operates on
     */
    protected void bindService(ServiceEndpoint se, RegistryClient rc, List<String> lst) throws ThriftException {
        se.register(rc, lst);
    }

    /**
     * Used by the {@code deregisterAll} method for deregistering a callback
     * from the registry.
     *
     * @param rc  the registry client
     * @param  c  the callback endpoint
     */
    protected void deregisterCallback(CallbackEndpoint c, RegistryClient rc) throws ThriftException {
        CallbackInfo ci = c.getCallbackInfo();

        if(ci != null && ci.getDevice() != null) {
            Log.debug(TAG, "Deregistering callback=" + ci.getDevice().describe() + " " + this + " " + rc);
            rc.deregisterCallback(ci);
        }
    }

    /**
     * Used by the {@code deregisterAll} method for deregistering a service
     * from the registry.
     *
     * @param se  the service endpoint
     * @param rc  the registry client
     */
    protected void deregisterService(ServiceEndpoint se, RegistryClient rc) throws ThriftException {
        ServiceDescription sd = se.getDescription();

        if(sd != null) {
            Log.debug(TAG, "Deregistering service=" + sd.describe() + " " + this + " " + rc);
            rc.deregisterService(sd);
        }
    }

    /**
     * Used by the {@code registerAll} method for registering a callback
     * with the registry.
     *
     * @param rc  the registry client
     * @param  c  the callback endpoint
     * @param  cn the channel name
     */
    protected void registerCallback(CallbackEndpoint c, RegistryClient rc, String cn) throws ThriftException {
        ServiceDescription desc = c.getDescription();
        String x = c.getCallbackSuffix();
        // The callback name is the app id, followed by an underscore and the suffix when the
        // suffix is not empty. App id "app" with suffix "cb" gives "app_cb", and an empty suffix
        // gives "app".
        c.setCallbackInfo(rc.registerCallback(ServiceRegistry.getInstance().getAppId() + (StringUtils.isEmpty(x) ? "" : ("_" + x)), cn, desc.accessLevel, desc.flags, desc.connectionPolicy));
    }

    /**
     * Gets the registry client from the connection manager.
     *
     * @param cm the {@code ConnectionManager<RegistryClient, RegistryRecord>}
     */
    protected RegistryClient getRegistry(ConnectionManager<RegistryClient, RegistryRecord> cm) {
        return cm.getClient();
    }

    /* ====================
     * Overridable Methods
     * ====================
     * */

    /**
     * Determines whether a listener whose transport has exited
     * should be restarted.
     *
     * @return true if it should, otherwise false
     */
    protected boolean isRestartOnFailure() {
        // Returning false leaves exited listeners down; a subclass that returns true makes
        // onTransportExited rebuild them.
        return false;
    }

    /**
     * Called from the constructor, where it also fills supportedChannels for registerAll; its
     * total sets the minimum pool size. A null processor is skipped. A processor whose filtering
     * throws gets no entry and adds nothing to the total.
     */
    protected final int countSupportedChannels() {
        final ChannelInfo[] channels = TransportFactory.getInstance().getAllChannels();
        final TransportFactory tf = TransportFactory.getInstance();
        int totalSupportedChannels = 0;

        for(final ServiceProcessor p : services) {
            if (p == null) {
                Log.warning(TAG, "service/callback is null");
                continue;
            }

            try {
                final List<String> sl = filterChannels(p, tf, channels);
                Log.debug(TAG, "Looking at processor :" + p + ": supported channels :" + sl);
                totalSupportedChannels += sl != null ? sl.size() : 0;
                supportedChannels.put(p, sl);
            } catch (Exception e) {
                Log.error(TAG, "Failed to Register Processor", e);
            }
        }
        Log.debug(TAG, "Total supported channels :" + totalSupportedChannels);
        return totalSupportedChannels;
    }

    /**
     * For each processor it creates the listeners and registers the processor. If any step throws,
     * every processor registered before it is deregistered and a ThriftException is raised. The
     * registry connection is closed once the loop ends normally.
     */
    protected final void registerAll() throws ThriftException {
        final ConnectionManager<RegistryClient, RegistryRecord> cm = openRegistry();
        final RegistryClient rc = getRegistry(cm);
        final ArrayList<ServiceProcessor> succesfullyRegistered = new ArrayList<>();

        for(final ServiceProcessor p : services) {
            if (p == null) {
                Log.warning(TAG, "service/callback is null");
                continue;
            }
            
            try {
                final List<String> sl = supportedChannels.get(p);
                // A service is bound after its listeners are created. A callback is registered
                // first, on its first allowed channel, because the service description for its
                // listeners comes from the callback info the registry returns.
                if(p instanceof ServiceEndpoint) {
                    Log.debug(TAG, "Registering service=" + p.getDescription().describe() + " " + this + " " + rc);
                    addTransports(p, sl, p.getDescription());
                    bindService((ServiceEndpoint)p, rc, sl);
                } else {
                    registerCallback((CallbackEndpoint)p, rc, sl.get(0));
                    Log.debug(TAG, "Registered callback=" + ((CallbackEndpoint)p).getCallbackInfo().getDevice().describe() + " " + this + " " + rc);
                    addTransports(p, sl, ((CallbackEndpoint)p).getCallbackInfo().serviceDescription);
                }

                succesfullyRegistered.add(p);

            } catch (Exception e) {
                Log.error(TAG, "Failed to register " + (p instanceof ServiceEndpoint ? "service" : "callback"), e);

                // Only processors that got through every step are undone; the one that failed is
                // not deregistered here.
                for(ServiceProcessor successful : succesfullyRegistered) {
                    if(successful instanceof ServiceEndpoint) {
                        deregisterService((ServiceEndpoint)successful, rc);
                    } else {
                        deregisterCallback((CallbackEndpoint)successful, rc);
                    }
                }

                throw new ThriftException("Failed to register processor", e);
            }
        }

        closeRegistry(cm);
    }

    /**
     * Deregisters every processor over one registry connection. A ThriftException from any of them
     * stops the loop and propagates to the caller.
     */
    protected final void deregisterAll() throws ThriftException {
        Log.debug(TAG, "Deregistering " + this);
        final ConnectionManager<RegistryClient, RegistryRecord> cm = openRegistry();
        final RegistryClient rc = getRegistry(cm);

        for(final ServiceProcessor p : services) {
            if(p instanceof ServiceEndpoint) {
                deregisterService((ServiceEndpoint)p, rc);
            } else {
                deregisterCallback((CallbackEndpoint)p, rc);
            }
        }

        closeRegistry(cm);
    }

    /**
     * Get a service processor by class
     *
     * @param clz the class of the service
     *
     * @return the service processor instance provided by the user
     */
    public ServiceProcessor getServiceByClass(Class<?> clz) {
        for(final ServiceProcessor ep : services) {
            // Compares classes exactly, so an instance of a subclass of clz does not match. The
            // first match in list order wins.
            if(ep.getClass() == clz) {
                return ep;
            }
        }

        return null;
    }

    /**
     * Get a service processor by service id
     *
     * @param sid the service id for the service to get
     *
     * @return the service processor instance provided by the user
     */
    public ServiceProcessor getServiceById(String sid) {
        for(final ServiceProcessor ep : services) {
            String serviceId = null;
            
            // A callback has a service id only after registerCallback has stored its callback
            // info, so an unregistered callback never matches.
            if(ep instanceof CallbackEndpoint) {
                CallbackInfo ci = ((CallbackEndpoint)ep).getCallbackInfo();
                if(ci != null) serviceId = ci.serviceDescription.serviceId;
            } else {
                serviceId = ep.getDescription().serviceId;
            }

            if(serviceId != null && serviceId.equals(sid)) {
                return ep;
            }
        }

        return null;
    }

    /**
     * Starts the server.
     *
     * @throws ThriftException registering the processors failed
     */
    public synchronized void startServer() throws ThriftException {
        /* If we are already running: return immediately */
        if(isRunning()) {
            return;
        }

        // stopped is cleared before any listener starts, since listeners and workers leave their
        // loops while it is true.
        stopped = false;

        setRunning(true);

        /* Perform initialization */
        prepareStart();

        // On failure the server is stopped, which runs deregisterAll and shuts down the pool, and
        // the original exception is rethrown.
        try {
            registerAll();
        } catch (RuntimeException e) {
            stopNow();
            throw e;
        } catch (ThriftException e) {
            stopNow();
            throw e;
        }

        // The policy is applied after the listeners exist, so refreshPolicy can update each of
        // them.
        refreshPolicy(ServiceRegistry.getInstance().getPolicyScope().getPolicy(PolicyScope.PolicyLevel.AppLocal, "whisperplay.conn_policy_one_per_remote_device",
                "{\"serviceIds\": [\"amzn.aiv.messaging\"]}", policyListener));

        // Listeners are submitted in list order. The first rejection logs a metric and the active
        // connections, then throws, while the listeners submitted before it stay running.
        for(int i = 0; i < transports.size(); ++i) {
            try {
                threadPool.submit(transports.get(i));
            } catch (RejectedExecutionException e) {
                String currentServiceId = transports.get(i).serviceId;
                Log.metric(null, "SERVER_START_FAILURE_" + (DeviceUtils.isSystemService(currentServiceId) ? ServiceRegistry.getCurrent().getAppId() : currentServiceId),
                        Log.LogMetric.MetricKind.COUNTER, 1.0);
                Log.error(TAG, "Failed to execute server listener. Thread pool full. Error Message :" + e.getMessage());
                dumpConnections("start(): RejectedExecutionException");
                throw new RuntimeException("Failed to start listener as the thread pool is full.");
            }
        }

        // Processors are told the server started only after every listener was submitted.
        for(final ServiceProcessor server : services) {
            server.onServerStart();
        }
    }

    /**
     * Stop a running server without blocking, closing any client connections
     * and allowing at most 20s for the workers to finish. If the server is
     * not running, this method will return immediately.
     */
    public synchronized void stopNow() {
        // Uses a pause of 10000 ms and a total of 20000 ms, and finishes on a background thread so
        // the caller does not block.
        stopWithTimeouts(10000L, 20000L, false);
    }

    /**
     * Stop a running server, but only after all processors are inactive or
     * the <code>timeToWait</code> has been reached. If the server is not 
     * running, calling this method will result in no action.
     * <p/>
     *
     * @param timeToWait the maximum number of milliseconds to wait for active processors
     */
    public synchronized void stopAfter(long timeToWait) {
        // Half of timeToWait is the pause and all of it is the limit: stopAfter(8000) passes a
        // pause of 4000 and a limit of 8000. The shutdown runs on the calling thread, so this
        // returns only after finishStop.
        stopWithTimeouts(timeToWait / 2, timeToWait, true);
    }

    /**
     * Stop a running server, but only after all processors are inactive or
     * the <code>maxTime</code> has been reached. By setting the parameter 
     * <code>blocking</code> to <code>false</code>, the call to this method 
     * will not block.
     * <p/>
     *
     * @param timeToWait the number of milliseconds to wait for active processors
     * @param maxTime the maximum number of milliseconds to wait before stopping
     */
    public synchronized void stopWithTimeouts(long timeToWait, long maxTime, boolean blocking) {
        // blocking true finishes the stop on the calling thread, while false hands it to a
        // background thread. The processors are always deregistered.
        stopServer(timeToWait, maxTime, blocking, true);
    }

    /**
     * Runs arbitrary tasks on the same pool as the listeners and workers, so they compete for its
     * threads. A rejection is logged and rethrown to the caller.
     */
    @Override
    public void execute(Runnable command) {
        try {
            threadPool.execute("execute", command);
        } catch (RejectedExecutionException ex) {
            Log.error(TAG, "Thread pool full.", ex);
            throw ex;
        }
    }
}
