package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Log2.LogMetric;

/**
 * This is a wrapper around a transport that makes handling connection failover easier as well as providing a
 * standardized way to gather connection metrics.
 * @param <N> The Service that you wish to connect to. {@link #connect} will return a Service Client of this type
 * @param <T> The {@link ServiceClient} type that the client factory creates.
 */
public class ConnectionManager<N, T extends ServiceClient> {

    /**
     * Error strings from the underlying transports that indicate the service could not be reached.
     */
    private static final String[] errorCodes = new String[] {
        "ETIMEDOUT",
        "EHOSTUNREACH",
        "ECONNREFUSED"
    };

    /**
     * Used to pass in connection methods, giving the caller more of a "callback" type methodology, vs having to handle
     * the connection logic inside the clients.
     * @param <N> The service type to connect to.
     */
    public interface ConnectionCallback<N> {
        /**
         * Called when an error occurs.
         * @param errorType The error type we encountered
         * @throws ConnectFailedException If the connectionCallback wishes the client to treat this as an error.
         */
        void onError(int errorType) throws ConnectFailedException;

        /**
         * Called after the connection is complete.
         * @param service The service that we connected to.
         * @throws ConnectFailedException An error from the connection callback.
         */
        void onConnected(N service) throws ConnectFailedException;
    }

    public interface ConnectionHandler<N> {
        /**
         * Indicates whether the connected service is acceptable to the handler.
         * @param service The service that we connected to.
         * @return true if the service is acceptable
         */
        boolean isAcceptable(final N service) throws ConnectFailedException;

        /**
         * Called before the connection is retried.
         * @param attemptNumber The current attempt
         * @throws ConnectFailedException If the handler wants us to stop retrying and return an error.
         */
        void onRetry(int attemptNumber) throws ConnectFailedException;
    }

    /**
     * Holds the input params used to create a transport.
     */
    static final class ConnectionParams {

        private final Device device;
        private final ServiceDescription description;
        private final ConnectionFilter filter;
        private final String protocol;

        public ConnectionParams(final Device device, final ServiceDescription description, final String protocol, final ConnectionFilter filter) {
            this.device = device;
            this.description = description;
            this.protocol = protocol;
            this.filter = filter;
        }

        public String getProtocol() {
            return protocol;
        }

        public Device getDevice() {
            return device;
        }

        public ConnectionFilter getFilter() {
            return filter;
        }

        public ServiceDescription getDescription() {
            return description;
        }


    }

    protected Transport transport;
    protected N client;
    protected N responseClient;
    protected ClientFactory<T> clientFactory;
    protected ServiceDescription serviceDescription;
    protected Device device;
    protected String channelName;
    protected String protocol;

    // A list of filtered transports mapped from filtered Channels of given device.
    private List<String> filteredChannels;
    private String serviceName;
    private LogMetric.MetricsScope metrics;
    private boolean metricsEnabled;

    /**
     * Create a new Connection with the specified device, service description, and callback.
     * @param cbInfo info associated with the target service
     * @param factory A clientFactory class that this Connection Manager will use to get service object wrapped in a remote connection.
     */
    public ConnectionManager(final CallbackInfo cbInfo, final ClientFactory<T> factory) {
        if (cbInfo == null) {
            throw new IllegalArgumentException("Input DeviceCallback is null");
        } else if (cbInfo.getDescription() == null) {
            throw new IllegalArgumentException("Input DeviceCallback has null description");
        } else if (factory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        }
        initialize(cbInfo.getDevice(), cbInfo.getDescription(), factory, null);
    }

    /**
     * @param description the service description of the service we wish to connect to
     * @param factory a client factory
     */
    public ConnectionManager(final ServiceDescription description, final ClientFactory<T> factory) {

        if (description == null) {
            throw new IllegalArgumentException("Input Description is null");
        } else if (factory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        }
        initialize(null, description, factory, null);
        // The CallbackInfo constructor leaves metricsEnabled false; this one and the others turn
        // it on.
        metricsEnabled = true;
    }

    /**
     *
     * @param device the device on which the target service is running, or unknown device if the service is provided by the local device
     * @param description the service description of the service we wish to connect to
     * @param factory a client factory
     */
    public ConnectionManager(
        final Device device, final ServiceDescription description, final ClientFactory<T> factory){

        this(device, description, factory, null); //real constructor
        metricsEnabled = true;
    }

    public ConnectionManager(
        final Device device,
        final ServiceDescription description,
        final ClientFactory<T> factory,
        final boolean metricsEnabled){

        // The delegated constructor sets metricsEnabled to true first, and this line then replaces
        // it with the caller's value.
        this(device, description, factory, null); //real constructor
        this.metricsEnabled = metricsEnabled;
    }

    /**
     * @param device the device on which the target service is running
     * @param description the service description of the service we wish to connect to
     * @param factory a client factory
     * @param filteredChannels the channels to try when connecting with a filtered channels filter
     */
    public ConnectionManager(
        final Device device,
        final ServiceDescription description,
        final ClientFactory<T> factory,
        final List<String> filteredChannels) {

        if (device == null) {
            throw new IllegalArgumentException("Input Device is null");
        } else if (description == null) {
            throw new IllegalArgumentException("Input Description is null");
        } else if (factory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        }
        initialize(device, description, factory, filteredChannels);
        metricsEnabled = true;
    }

    /**
     * Checks whether the exception is a connection exception with the no route error code, and logs it if so.
     *
     * @param e the exception from the connection failure
     * @return true if this is a no route error
     */
    private boolean handleNoRouteError(final Exception e) throws ConnectionException {
        // A ConnectionException with code 1 is passed on with code 1. handleConnectionError checks
        // this before the message-based checks.
        if((e instanceof ConnectionException) && (((ConnectionException)e).getErrorCode() == 1)) {
            Log2.logError("Connection","No route to service :" + serviceDescription + ": on device :"
                    + DeviceUtils.getDeviceName(device));
            return true;
        }
        return false;
    }

    /**
     * determines whether or not we need to retry a connection and if we should. If we need to retry a connection, and we
     * are past the max number of attempts, we will cause the connect loop in connect() to die.
     * @param canRetry whether retrying is allowed.
     * @param attemptPerChannel the number of attempts on the current channel.
     * @param e the retry exception from the channel.
     * @throws ConnectionException the exception that will break us out of this loop
     */
    private void throwIfNoRetry(final boolean canRetry, final int attemptPerChannel,
                                final RetryException e) throws ConnectionException {

        Log2.logDebug("Connection","Attempts per channel :" + attemptPerChannel
                + ": channel :" + channelName + ": should Retry :" + canRetry);
        // Give up after two attempts on a channel.
        if (!canRetry || attemptPerChannel >= 2) {
            throw new ConnectionException(-1, e.getError());
        }
    }

    /**
     * This method will pluck the real client off the connection response.
     * @param wpTransport the transport to pluck the client off
     * @return the client, if any is available
     */
    private N getClientFromResponse(final WhisperLinkTransport wpTransport) {

        final ConnectionKey connectionKey = wpTransport.getAssociatedProtocol();

        if(connectionKey != null) {
            return (N) getClientFactory().createClient(connectionKey);
        }
        return null;
    }

    /**
     * Connects with failover and records the attempt, success and failure metrics.
     * @param channelName the channel to connect on, or null for any
     * @param doRetries whether retries are allowed
     * @param protocol the protocol to use for the transport
     * @param retryCount the number of attempts to make with the transport
     * @param filter the connection filter to be applied on the transport
     * @return the new clientType
     * @throws ConnectFailedException type of problem encountered
     */
    private synchronized N connectInternal(
        final String channelName,
        final boolean doRetries,
        final String protocol,
        final int retryCount,
        final ConnectionFilter filter) throws ConnectFailedException {

        ConnectFailedException connectError;
        final Set<String> excluded = new HashSet<String>();

        // The outer finally flushes the metrics scope with a RECORD entry on every exit: success,
        // failure, or an unchecked exception.
        try {
            try {

                //Increment the number of times we have attempted to connect using this connection manager.
                if (metricsEnabled) Log2.recordMetric(metrics,
                    "CONNECTION_ATTEMPTS_" + serviceName, LogMetric.MetricKind.COUNTER, 1);

                final N connection = connectWithFailover(
                    channelName, doRetries, protocol, retryCount, filter, excluded);

                // If we reach a successful connection, log to metrics
                if (metricsEnabled) Log2.recordMetric(metrics, "CONNECTION_SUCCESS_" + serviceName + "_" + this.channelName,
                    LogMetric.MetricKind.COUNTER, 1);

                return connection;

            } catch (final ConnectFailedException e) {

                connectError = e;

            }

            //handle connection failure metrics.
            if (metricsEnabled) {
                // One failure is counted for each channel that was failed over from, plus one for
                // the last channel tried. The last channel may be null if no transport was
                // created.
                if(!excluded.isEmpty()) {
                    for(final String excludedTransport : excluded) {
                        Log2.recordMetric(metrics, "CONNECTION_FAILURE_" + serviceName + "_" + excludedTransport,
                            LogMetric.MetricKind.COUNTER, 1);
                    }
                }
                Log2.recordMetric(metrics, "CONNECTION_FAILURE_" + serviceName + "_" + this.channelName,
                    LogMetric.MetricKind.COUNTER, 1);
            }

            throw connectError;
        } finally {
            // Record the collected metrics.
            if (metricsEnabled) Log2.recordMetric(metrics, null, LogMetric.MetricKind.RECORD, 0);
        }

    }

    /**
     * Method that pulls the cached client out of a cache transport.
     * @return the cached client if the transport is a cache transport, otherwise the current client.
     */
    private N getCacheTransportClient() {

        if(transport instanceof CacheTransport) {
            Log2.logDebug("Connection", "Returning a cache transport for " + serviceDescription.getName());
            client = (N) CacheTransport.getCachedClient(
                    ((CacheTransport) transport).getCachedObject());

            if (client == null){
                Log2.logError("Connection", "Unable to get client for TWpObjectCacheTransport: "
                    + ((CacheTransport) transport).getCachedObject());
                if (metricsEnabled) Log2.recordMetric(metrics, Log2.CACHE_FAILURE_PREFIX +
                    serviceName + "_" +  channelName, LogMetric.MetricKind.COUNTER, 1);
            }
        }
        return client;
    }

    /**
     * Given a protocol string (delimited by comma), selects a protocol to use.
     *
     * @param  protocolString String containing list of protocol delimited by ','
     * @return the first valid protocol that differs from the current one, or null if there is none
     */
    private String selectSupportedProtocol(final String protocolString) {
        if (StringUtils.isEmpty(protocolString)) {
            return null;
        }

        final String[] protocolList = protocolString.split(",");
        for (final String testClient : protocolList) {
            final String clientProtocol = testClient.trim();
            // The current protocol is skipped so a 501 answer cannot make the next attempt repeat
            // the same protocol. A list such as "a, b" is trimmed per entry.
            if (isValidProtocol(clientProtocol) && !clientProtocol.equals(protocol)) {
                return clientProtocol;
            }
        }

        return null;
    }

    /**
     * creates a new transport to conduct a connection with.
     *
     * @param connectParams The params to create the connection with.
     * @param protocol the protocol to create this connection with.
     * @param retryCount the number of retries for this connection.
     * @param excluded a list of transports to exclude from this connection.
     * @return the transport if we were successful.
     * @throws TransportException the transport failure.
     */
    private Transport createTransport(final ConnectionParams connectParams, final String protocol,
                                      final int retryCount, final Set<String> excluded)
            throws TransportException {
        TransportFactory.AssociatedTransport transport =
                getTransportFactory().create(connectParams.getDevice(), connectParams.getDescription(),
                        connectParams.getProtocol(), protocol, retryCount, connectParams.getFilter(), excluded);

        // channelName is overwritten on every attempt, so metrics and failover refer to the
        // channel chosen last. This can differ from the channel that was requested.
        channelName = transport.channel;
        return transport.transport;
    }

    private boolean isNonEmpty(final String str) {
        return !StringUtils.isEmpty(str);
    }

    /**
     * Initialize member variables with input parameters.
     *
     * @param cbDevice Device that the service running on
     * @param desc ServiceDescription contains info of the service
     * @param factory the factory used to create the clients
     * @param filteredChannels Transport channel selections
     */
    private void initialize(final Device cbDevice, final ServiceDescription desc,
        final ClientFactory<T> factory, final List<String> filteredChannels) {

        client = null;
        transport = null;
        clientFactory = factory;

        // An unknown device is stored as null. Later checks treat null as unknown, and 401
        // handling will not clear tokens for it.
        device = cbDevice == null || DeviceUtils.isUnknownDevice(cbDevice) ? null : cbDevice;
        serviceDescription = desc;
        // The list is copied, and an empty list becomes null, so connectFiltered falls back to a
        // plain filtered connect.
        this.filteredChannels = (filteredChannels == null || filteredChannels.isEmpty())
                ? null : new ArrayList<String>(filteredChannels);
        // For the default service, metric names use the application's default name instead of the
        // description's name.
        serviceName = DeviceUtils.isDefaultService(desc) ? AppContext.getInstance().getDefaultName() : desc.getName();
        metrics = Log2.newMetrics();
    }

    /**
     * Checks whether the exception message contains one of the known unreachable error strings.
     * @param e The transport exception we want to inspect.
     * @return true if the exception indicates that the service could not be reached.
     */
    private boolean isUnreachableError(final Exception e) throws ConnectionException {

        final String message = e.getMessage();

        if(message != null) {
            for(final String errorString : errorCodes) {
                if(message.contains(errorString)) {
                    Log2.logError("Connection","Could not reach service." + serviceDescription
                        + "On device :" + DeviceUtils.getDeviceName(device)+ ". Error code :" + errorString);
                    Log2.logDebug("Connection","Message :" + message);

                    if (metricsEnabled) Log2.recordMetric(metrics, "CLIENT_WPTE_ERROR_CODE_" +
                        errorString + "_" + serviceName + "_" + channelName, LogMetric.MetricKind.COUNTER, 1);

                    return true;
                }
            }
        }
        return false;
    }
    boolean isUnknownDeviceFailure(final Exception e) {
        return ((device == null || DeviceUtils.isUnknownDevice(device)) && e instanceof TransportException);
    }
    /**
     * Checks if the device is known and the transport exception has error code 1 or 3.
     * @param e Transport exception from the connection request
     * @return true If the connection should be considered as a known device error, false otherwise.
     */
    boolean isKnownDeviceError(final Exception e) {
        return device != null && !DeviceUtils.isUnknownDevice(device) && e instanceof TransportException
               && (((TransportException) e).getErrorCode() == 1
                   || ((TransportException) e).getErrorCode() == 3);
    }

    boolean isSocketTimeout(final Exception e) {
        final String message = e.getMessage();
        return (!StringUtils.isEmpty(message) && message.contains("SocketTimeoutException"));
    }

    /**
     * Clears the auth tokens of the given device if an auth token provider is available.
     * @param connectionDevice remove the tokens on that device
     * @throws TransportException if clearing the tokens fails
     */
    void clearAuthTokens(final Device connectionDevice) throws TransportException {
        if (AppContext.getInstance().hasProvider(AuthTokenProvider.class)) {
            AppContext.getInstance().getProvider(AuthTokenProvider.class).clearToken(connectionDevice.getDeviceId());
        }
    }

    /**
     * The checks are in priority order, and the first match throws. If none match, the method
     * returns normally and the caller goes on to inspect the transport.
     */
    void handleConnectionError(final Exception e) throws ConnectionException {
        if (handleNoRouteError(e)) {
            throw new ConnectionException(1, e);
        }

        if (isUnreachableError(e)) {
            Log2.logDebug("Connection","Return ERROR_DEVICE_UNREACHABLE");
            throw new ConnectionException(2, e);
        }

        if (isUnknownDeviceFailure(e)) {
            // 1006 is only for the default service on an unknown device whose message says
            // "Connection refused". Any other TransportException on an unknown device becomes
            // 1011.
            if (isConnectionRefused(e)) {
                throw new ConnectionException(1006, e);
            }
            throw new ConnectionException(1011, e);
        }

        if (isKnownDeviceError(e)) {
            throw new ConnectionException(1012, e);
        }
    }

    void handleTransportError(final Transport transport, final String protocol, final Exception e)
            throws RetryException, TransportException {
        if (transport instanceof WhisperLinkTransport) {
            final WhisperLinkTransport wpTransport = (WhisperLinkTransport) transport;
            final int responseCode = getResponseCode(wpTransport);
            // Without a response code the error is rethrown as a connection error.
            if (responseCode == -1) {
                rethrowAsConnectionError(e);
            }

            final ConnectionException connectionException = WhisperLinkTransport.errorForCode(responseCode);
            final boolean canRetry = shouldRetryOnResponse(wpTransport, protocol, responseCode);
            Log2.logDebug("Connection","Error code obtained from response=" + responseCode + ", performRetry=" + canRetry);
            if (canRetry) {
                throw new RetryException("Connection retry is possible", connectionException);
            } else {
                throw connectionException;
            }
        }
    }

    /**
     * Unknown error on wpt connections
     * @param e the transport exception we will rethrow
     * @throws ConnectionException a connection exception;
     */
    void rethrowAsConnectionError(final Exception e) throws ConnectionException {

        // A ConnectionException with a nonzero code keeps its own code. Anything else, including
        // code 0, becomes -1.
        if ((e instanceof ConnectionException)  && ((ConnectionException) e).getErrorCode() != 0) {
            throw (ConnectionException) e;
        }
        throw new ConnectionException(-1, e);
    }

    /**
     * determines if this connection failure allows failing over to a different transport.
     * @param e the exception that we want to inspect.
     * @return true if we want to retry with a different transport. Otherwise we will throw the exception
     */
    boolean isFailoverable(final ConnectionException e) {
        // Only these codes (2 unreachable, 1012 known-device transport error) allow trying another
        // channel.
        return e.getErrorCode() == 2
                || e.getErrorCode() == 1012;
    }

    /**
     * This method closes the transport and clears the client and responseClient.
     */
    public synchronized void close() {
        Log2.logDebug("Connection","calling Connection.close for device() " + DeviceUtils.getDeviceId(device));
        if (transport != null) {
            transport.close();
            transport = null;
        }
        client = null;
        responseClient = null;
    }

    /**
     * Connect to target service
     * @return service client
     * @throws ConnectFailedException
     */
    public synchronized N connect() throws ConnectFailedException {
        return connectInternal(null, true, null, 0, null);
    }

    /**
     * Connect to target service with given retry counts
     * @param maxRetryCounts
     * @return service client
     * @throws ConnectFailedException
     */
    public synchronized N connectWithRetryCount(final int maxRetryCounts) throws ConnectFailedException {
        return connectInternal(null, true, null, maxRetryCounts, null);
    }

    /**
     * Connect to target service with given connection filter
     * @param filter connection filter
     * @return service client
     * @throws ConnectFailedException
     */
    public synchronized N connectWithFilter(final ConnectionFilter filter) throws ConnectFailedException {
        return connectFiltered(filter, 0);
    }

    /**
     * Connect to target service with given connection filter and retry counts
     * @return service client
     * @throws ConnectFailedException
     */
    public synchronized N connectFiltered(final ConnectionFilter filter, final int maxRetryCounts) throws ConnectFailedException {
        // No filter.
        if (filter == null) {
            return connectWithRetryCount(maxRetryCounts);
        } else if ("FILTERED_CHANNELS".equals(filter.getType())
                && filteredChannels != null && !filteredChannels.isEmpty()) {
            ConnectFailedException failedEx = null;
            // Iterate through filtered channel.
            for (final String channelString : filteredChannels) {
                final String channelTypeString = channelString;
                try {
                    return connectInternal(channelTypeString, true, null, maxRetryCounts, filter);
                } catch (final ConnectFailedException e) {
                    Log2.logError("Connection",String.format("Connection with %s fails", channelTypeString));
                    Log2.logException("Connection","Error:", e);
                    failedEx = e;
                }
            }
            // Throw failed exception
            if (failedEx != null) {
                throw failedEx;
            } else {
                throw new ConnectFailedException("Cannot make connection");
            }
        } else {
            return connectInternal(null, true, null, maxRetryCounts, filter);
        }
    }

    public synchronized N connectToService(final String channelName, final String protocol, final int retryCount)
            throws ConnectFailedException {

        return connectInternal(channelName, true, protocol, retryCount, null);
    }


    /**
     * This connect method will create the proper transport
     * @param channelName the channelName we wish to connect to
     * @param doRetries tells us if we should retry or not.
     * @param protocol the protocol to use for this transport
     * @param retryCount the number of attempts to make with the transport
     * @param filter the connection filter to be applied on the transport
     * @param excluded transports that failed and were failed over from
     * @return the new clientType
     * @throws ConnectFailedException type of problem encountered
     */
    synchronized N connectWithFailover(final String channelName, final boolean doRetries,
                                       final String protocol, final int retryCount,
                                       final ConnectionFilter filter,
                                       final Set<String> excluded) throws ConnectFailedException {
        // Reuse the existing client if one is already connected.
        if (client != null) {
            return client;
        }

        int channelConnAttempts = 0; // initialize the retry count
        this.protocol = protocol;

        // The loop leaves only by returning a client or by an exception. throwIfNoRetry bounds
        // retries on a channel, and the growing excluded set bounds failover across channels.
        while (true) { // begin the connectLoop
            Log2.logDebug("Connection","Connection Attempt #:" + channelConnAttempts + ": Excluded transports :" + excluded);
            boolean connected = false;
            try {
                client = doConnectOnce(channelName, this.protocol,
                    retryCount, filter, excluded);
                connected = true;
                return client;
            } catch (final RetryException retryException) {
                if (retryException.getError() instanceof ConnectionException && metricsEnabled) {
                    final ConnectionException connectionException = (ConnectionException) retryException.getError();

                    Log2.recordMetric(metrics, "CLIENT_WPTE_ERROR_CODE_" + connectionException.getErrorCode() +
                        "_" + serviceName + "_" + this.channelName,  LogMetric.MetricKind.COUNTER, 1);
                }
                // The count is raised before the check. With doRetries true, the first
                // RetryException gives 1 and the loop tries again; the second gives 2 and the loop
                // stops.
                channelConnAttempts = channelConnAttempts + 1;
                throwIfNoRetry(doRetries, channelConnAttempts, retryException);
            } catch (final ConnectionException e) {
                /**
                 * Handle metrics for previous exception
                 */
                if(metricsEnabled) {
                    if (isSocketTimeout(e)) {
                        Log2.recordMetric(metrics, "CLIENT_WPTE_ERROR_CODE_" + 1007
                            + "_" + serviceName + "_" + this.channelName, LogMetric.MetricKind.COUNTER, 1);
                    } else {
                        Log2.recordMetric(metrics, "CLIENT_WPTE_ERROR_CODE_" + e.getErrorCode()
                                + "_" + serviceName + "_" + this.channelName, LogMetric.MetricKind.COUNTER, 1);
                    }
                }

                Log2.logError("Connection", "Exception in connection. Exception code :" + e.getErrorCode() + " :"
                        + e.getClass().toString() + " :" + e.getMessage());
                /**
                 * If we have specified a channel to talk on, or if we are unable to failover, just tell the caller we
                 * cannot make the connection. Otherwise we exclude the channel we just tried and move on.
                 */
                if (isNonEmpty(channelName) || !isFailoverable(e) || this.channelName == null) {
                    throw e;
                }

                Log2.logInfo("Connection","Excluded transport :" + this.channelName);
                // The counter is per channel, so a new channel gets its own allowance. For
                // example, one retry on a channel, then failover, then the next channel starts
                // again at 0.
                channelConnAttempts = 0; // channel failover, so we reset the attempts per channel.
                if (metricsEnabled) Log2.recordMetric(metrics, "CONNECTION_FAIL_OVER_" +
                    serviceName + "_" + this.channelName,  LogMetric.MetricKind.COUNTER, 1);

                // Do not fail over to this channel again.
                excluded.add(this.channelName);

            } finally {
                // Close the transport unless the connection succeeded.
                if (!connected) {
                    // Runs for every failed pass, including a retry that stays on the same
                    // channel. The next pass therefore always starts with a null transport and
                    // client. Without this, the early return at the top would hand back a stale
                    // client.
                    this.close();
                }
            }
        }
    }

    /**
     * connects once to the specified channelName.
     * @param channelName the transport to choose
     * @param protocolName the protocol to choose
     * @param retryCount the number of retries for this transport layers
     * @param filter the filter to apply to the connection
     * @param excluded transports to exclude
     * @return the connected client
     * @throws ConnectFailedException if the connection fails
     * @throws RetryException a retry failure.
     */
    synchronized N doConnectOnce(final String channelName, final String protocolName, final int retryCount,
                                 final ConnectionFilter filter,
                                 final Set<String> excluded) throws ConnectFailedException, RetryException {

        Log2.logDebug("Connection", "doConnectOnce, device=" + DeviceUtils.getDeviceId(device)
            + ", service=" + serviceDescription + ", protocol=" + protocolName
            + ", channel=" + channelName + "; excluded=" + excluded);

        try {
            final ConnectionParams params = createConnectionParams(channelName, filter);
            // -1 means no override. It is applied only to WhisperLink transports, after they are
            // created and before they are opened.
            int readTimeout = -1;
            if (filter != null) {
                readTimeout = filter.getReadTimeout();
            }

            transport = createTransport(params, protocolName, retryCount, excluded);
            if (transport == null) {
                throw new ConnectionException(1);
            }

            if (readTimeout != -1 && transport instanceof WhisperLinkTransport) {
               ((WhisperLinkTransport) transport).setReadTimeout(readTimeout);
            }

            // A cache transport supplies a ready client, so no open() or timer is needed. A null
            // result falls through to a normal open.
            client = getCacheTransportClient();

            // If no cached client is available, open the transport and create the client.
            if (client == null) {

                // Each START_TIMER is matched by STOP_TIMER on success or by REMOVE_TIMER in the
                // catch below, so a failed open never records a setup time.
                if (metricsEnabled) Log2.recordMetric(metrics, "CONNECTION_SETUP_TIME_" + serviceName + "_" + this.channelName,
                    LogMetric.MetricKind.START_TIMER, 0);

                transport.open();

                if(transport instanceof WhisperLinkTransport) {
                    final WhisperLinkTransport wpTransport = (WhisperLinkTransport) transport;
                    client = (N) getClientFactory().createClient(wpTransport.getProtocol());
                    responseClient = getClientFromResponse(wpTransport);
                } else {
                    client = (N) getClientFactory().createClient(
                            DeviceUtils.getTransportTarget(transport));
                }

                if (metricsEnabled) Log2.recordMetric(metrics, "CONNECTION_SETUP_TIME_" + serviceName + "_" + this.channelName,
                    LogMetric.MetricKind.STOP_TIMER, 0);

            }
        } catch (final Exception e) {
            Log2.logException("Connection","Exception in connection" + ":" + e.getMessage(), e);
            if (metricsEnabled) Log2.recordMetric(metrics, "CONNECTION_SETUP_TIME_" + serviceName + "_" + this.channelName,
                LogMetric.MetricKind.REMOVE_TIMER, 0);

            // The order matters: handleConnectionError may throw a mapped ConnectionException, and
            // handleTransportError may throw a retry or response error. If both return, the
            // generic -1 error below is used. Non-WhisperLink transports never reach the
            // response-code path.
            handleConnectionError(e);
            // Here transport may still be null if createTransport threw; the instanceof check then
            // falls through.
            handleTransportError(transport, protocolName, e);
            throw new ConnectionException(-1, "Unknown error: " + e.getClass().toString() + ":" + e.getMessage());
        }
        // The connection must have produced a client.
        if (client == null) {
            throw new ConnectionException(-1, "Connection client is null");
        }

        return client;
    }

    /**
     * Get the channel name as a String.
     *
     * @return The channel name
     */
    public synchronized String getChannelName() {
        return channelName;
    }

    /**
     * Returns the client that was instantiated in the connect() method.
     * @return the client
     */
    public synchronized N getClient() {
        return client;
    }

    /**
     * Method to populate connection params. The filter is dropped for the default service.
     * @param channelName the channel we want to connect to
     * @param filter the filter we want to conduct the connection over
     * @return the connection params used in establishing a connection
     */

    synchronized ConnectionParams createConnectionParams(final String channelName, final ConnectionFilter filter) {

        // The default service always connects without a filter. doConnectOnce still reads the read
        // timeout from the caller's filter.
        final ConnectionFilter cf = DeviceUtils.isDefaultService(serviceDescription) ? null : filter;
        return new ConnectionParams(device, serviceDescription, channelName, cf);
    }

    /**
     * returns the clientFactory that was passed into the initialize method of this object.
     * @return the clientFactory.
     */
    synchronized ClientFactory<T> getClientFactory() {
        return clientFactory;
    }

    /**
     * Using the responseTransport, this gets the response code as returned from the server.
     * If we are unable to get the response code, -1 is returned.
     * @param responseTransport the transport to get the responseCode off.
     * @return the response code.
     */
    int getResponseCode(final WhisperLinkTransport responseTransport) {
        int responseCode = -1;
        try {
            responseCode = responseTransport.getResponseCode();

            Log2.logDebug("Connection","Error code obtained from response :" + responseCode);

        } catch(final TransportException e) {

            Log2.logError("Connection","ErrorType: " + e.getErrorCode() + " "  + e);
        }
        // response code of -1 is a failure.
        if(responseCode == -1) Log2.logWarn("Connection","Could not get response code for connection"
            + " failure to :" + serviceDescription + ": on device :" + DeviceUtils.getDeviceName(device));

        return responseCode;
    }
    TransportFactory getTransportFactory() {
        return TransportFactory.getInstance();
    }
    boolean isConnectionRefused(final Exception e) {
        return (e instanceof TransportException)
                && DeviceUtils.isDefaultService(serviceDescription)
                && (device == null || DeviceUtils.isUnknownDevice(device))
                && e.getMessage() != null && e.getMessage().contains("Connection refused");
    }
    boolean isValidProtocol(final String protocolName) {
        return DeviceUtils.isKnownProtocol(protocolName);
    }
    synchronized boolean shouldRetryOnResponse(final WhisperLinkTransport responseTransport,
                                               final String protocolTypeToCheck,
                                               final int responseCode) throws TransportException {
        switch (responseCode) {
            case 401:
                Log2.logInfo("Connection","Unable to authenticate with other device"
                    + ", clearing tokens and retrying (once).");
                // With no known device there are no tokens to clear, so no retry is made.
                if (device == null) {
                    return false;
                }
                clearAuthTokens(device);
                return true;
            case 501:
                final String supportedProtocol = responseTransport.getHeader("x-amzn-avail-prots");

                Log2.logInfo("Connection","supported headers :" + supportedProtocol);
                final String newProtocol = selectSupportedProtocol(supportedProtocol);

                if (StringUtils.isEmpty(newProtocol)) {
                    return false;
                }

                Log2.logInfo("Connection","Specified protocol " + protocolTypeToCheck
                    + " is not supported, attempting connection again with new protocol: " + newProtocol);
                // The switch is stored in the field, not the argument. connectWithFailover reads
                // this.protocol on each pass, so the next attempt uses the new protocol.
                protocol = newProtocol;
                return true;
            case 505:
                if (device != null) {
                    Log2.logInfo("Connection","Service requires symmetric discovery but the local device is unknown on destination device");
                    // A retry happens only if the device can discover symmetrically on the current
                    // channel. Otherwise the case falls through to no retry.
                    if (DiscoveryHelper.isSymmetricDiscoverable(device, getChannelName())) {
                        Log2.logDebug("Connection","Error code is not recognized, code=" + responseCode);
                        return true;
                    }
                }
                /*
                 * Intended to fall through.
                 */
            default:
                Log2.logDebug("Connection","Error code is not recognized, code=" + responseCode);
                return false;
        }
    }
}
