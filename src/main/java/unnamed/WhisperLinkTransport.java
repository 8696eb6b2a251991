/*
 * Wraps a delegate transport with an HTTP/1.0-style handshake. A client writes a POST request
 * carrying its device, service and connection headers. A server parses that request, validates and
 * authorizes it, and answers with a status line plus its own response headers. One class serves
 * both sides, and the client flag picks the path taken in openConnection, readFirstResponse and
 * writeResponseHeaders. Reads fail until the transport is opened; the client reads the server's
 * response right after sending its request, while the server's reply is held until its first write
 * or flush. Outgoing payload is staged in a 1470-byte buffer guarded by a lock and passed to the
 * delegate when it would overflow or on flush.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@code BaseTransport} used for creating WhisperLink connections.
 */
public class WhisperLinkTransport extends BaseTransport {
    /**
     * Shared by all instances; used only to draw client connection ids in the range 0 to 8191.
     */
    private static Random random = new Random();

    /* response headers: read by the client, written out by the server */
    protected Map<String, String> headers;

    /* request headers written out by the client */
    protected StringBuilder headerBuilder;

    /* channel to service */
    protected String channel;

    /* account hint of the connecting device */
    protected String accountHint;

    /* amazon device type of the connecting device */
    protected String amznDevType;

    /* serviceHash of target service */
    protected String serviceHash;

    /* Version of connection header for this connection */
    protected int connVersion;

    /* Connection metadata for the addressed channel in this connection */
    protected String connMetadata;

    /* connection ID for uniquely describing a connection */
    protected String connectionId;

    /* whether the first response is still to be read */
    protected boolean firstRead;

    /* whether this is an unsecure connection */
    protected boolean unsecure;

    /* Normally, all headers will buffer until either the first read/write */
    protected boolean headersPending;

    /* whether this transport is for servers or clients */
    protected boolean client;

    /* response code of the connection request */
    protected int responseCode;

    /* HeaderResult after doing validateHeaders */
    protected int headerResult;

    /* Assembled device from connection's attributes */
    protected Device assembledDevice;

    /* connection protocol */
    protected String protocolName;

    /**
     * Lazily resolved protocol key, filled by getProtocol or by acceptRequest when the request
     * names a protocol; copyFrom resets it to null so it is resolved again against this transport.
     */
    protected ConnectionKey protocol;

    /* local appId to use while connecting */
    protected String appId;

    /* associated transport, if server supports one */
    protected Transport associatedTransport;

    /* The id of the associated transport requested */
    protected String assocTransId;

    /* application connector info string. null if not set */
    protected String appConnInfo;

    /* application connection requested or supported */
    protected boolean appConn;

    /* local public key header value */
    protected String localPubKey;

    /* remote public key header value */
    protected String remotePubKey;

    /**
     * Set true only after the handshake in openConnection succeeds; isOpen also requires the
     * delegate to be open, so both must hold before reads are allowed.
     */
    protected AtomicBoolean open = new AtomicBoolean();

    // write buffer, sent on to the delegate in chunks of at most 1470 bytes
    protected byte[] buffer;

    // target service's service description
    protected ServiceDescription service;

    // device attributes sent in or read from the connection headers
    protected Device device;

    // device this client connects to, may be null
    protected Device peerDevice;

    // current buffer length
    protected int bufferLen;

    /**
     * Full constructor used by the shorter ones. Missing service or device records are replaced
     * with empty ones so later getters and header building can dereference them without null
     * checks. The handshake itself is not started here; it runs in openConnection.
     */
    public WhisperLinkTransport(Transport delegate, String assocTransId,
            ServiceDescription svcDesc, Device from, Device to, boolean client,
            ConnectionAuthorizer authorizer, ConnectionListener listener,
            String channel, String protocol, boolean isUnsecure,
            String serviceHash, int connVersion, String connMetadata,
            String accountHint, String amznDevType) {
        super(delegate);

        this.assocTransId = assocTransId;
        this.service = svcDesc;
        // Placeholder description with null id and version -1, so getServiceId returns null until
        // acceptRequest fills the id in on the server side.
        if (svcDesc == null) {
            this.service = new ServiceDescription(null, null, 0, 0, 0, (short) -1);
        }
        this.protocolName = protocol;
        this.protocol = null;
        this.device = from;
        if (from == null) {
            this.device = new Device();
        }
        // Only the client sends an app id; on the server appId is later taken from the request's
        // client app id header.
        if (client) {
            this.appId = AppContext.getInstance().getAppId();
        }
        this.peerDevice = to;
        this.delegate = delegate;
        this.client = client;
        this.authorizer = authorizer;
        this.listener = listener;
        this.channel = channel;

        // Both flags start true: firstRead makes the first read parse the server response, and
        // headersPending makes the first write or flush emit the server's status line.
        this.firstRead = true;
        this.headersPending = true;
        this.headers = null;
        this.headerBuilder = null;
        this.open.set(false);
        this.responseCode = -1;
        this.unsecure = isUnsecure;
        // The buffer size matches the threshold checked in write, so a full buffer holds exactly
        // 1470 bytes.
        this.buffer = new byte[1470];
        this.bufferLen = 0;
        // A decimal string such as "4711"; on the server it is replaced by the value from the
        // request's connection id header, which may be null if that header is absent.
        this.connectionId = Integer.toString(random.nextInt(8192));
        this.serviceHash = serviceHash;
        this.connVersion = connVersion;
        this.connMetadata = connMetadata;
        this.accountHint = accountHint;
        this.amznDevType = amznDevType;
        this.headerResult = 0;
        this.assembledDevice = null;

        // A token is fetched only for secure transports and only when the provider feature exists;
        // a failure is logged and leaves authToken null, so the request is then sent without the
        // provider's extra headers.
        if (!isUnsecure && AppContext.getInstance().hasFeature(AuthTokenProvider.class)) {
            AuthTokenProvider authTokenProvider =
                    AppContext.getInstance().getFeature(AuthTokenProvider.class);
            try {
                this.authToken = authTokenProvider.getAuthToken(to, this.service, delegate);
            } catch (TransportException e) {
                Log2.errorWithException(LOG_TAG, "Error getting authToken", e);
            }
        }
        Log2.debug(LOG_TAG, "Created TWhisperLinkTransport.  Token?"
                + Boolean.toString(authToken != null));
    }
    
    /**
     * Client-side convenience constructor: no authorizer or listener, and the connection is
     * treated as secure, so an auth token is requested when the provider feature exists.
     */
    public WhisperLinkTransport(
            Transport delegate, 
            String assocTransId,
            ServiceDescription svcDesc, 
            Device from,
            Device to, 
            String channel, 
            String protocol, 
            String serviceHash, 
            int connVersion,
            String connMetadata, 
            String accountHint, 
            String amznDevType) {
        this(delegate, assocTransId, svcDesc, from, to, true, null, null, channel, protocol, false, serviceHash, connVersion, connMetadata, accountHint, amznDevType);
    }

    /**
     * Server-side constructor for an accepted socket: the service, device, peer and connection
     * info all start empty and are filled from the incoming request in acceptRequest.
     */
    public WhisperLinkTransport(Transport delegate, ConnectionAuthorizer authorizer,
            String channel, boolean isUnsecure) {
        this(delegate, null, null, null, null, false, authorizer, null, channel, null, isUnsecure, null, 0, null, null, null);
    }

    /**
     * General constructor without a peer device or connection-info values; connVersion starts at 0
     * and the hash, metadata, account hint and device type start null.
     */
    public WhisperLinkTransport(Transport delegate, ServiceDescription svcDesc,
            Device from, boolean client, ConnectionAuthorizer authorizer,
            ConnectionListener listener, String channel, String protocol,
            boolean isUnsecure) {
        this(delegate, null, svcDesc, from, null, client, authorizer, listener, channel, protocol, isUnsecure, null, 0, null, null, null);
    }

    /**
     * Picks the protocol for a transport: a null name or "bp" selects the default protocol, any
     * other name is looked up by name. For example "bp" and null give the same result.
     */
    private ConnectionKey protocolFor(Transport transport) {
    	ConnectionKey protocol;
    	
        if (protocolName != null && !"bp".equals(protocolName)) {
        	protocol = DeviceUtils.getProtocol(protocolName, transport);
        } else {
        	protocol = DeviceUtils.getDefaultProtocol(transport);
        }
                
        return protocol;
    }

    /**
     * Maps an HTTP-like status returned by the server to a ConnectionException with an internal
     * error code. For example 503 becomes code 1002 "Server busy", 506 and 507 both become 1013,
     * and any unlisted status such as 302 becomes -1 with a generic message.
     */
    public static ConnectionException errorForCode(int responseCode) {
        int errorCode;
        String errorMessage;
        switch (responseCode) {
        case 400:
            errorCode = 650;
            errorMessage = "Sever unable to parse connection request";
            break;
        case 501:
            errorCode = 605;
            errorMessage = "Server unable to use specified connection protocols";
            break;
        case 503:
            errorCode = 1002;
            errorMessage = "Server busy. Doesn't accept new connections";
            break;
        case 504:
            errorCode = 1001;
            errorMessage = "WP Core busy. Doesn't accept new connections";
            break;
        case 404:
            errorCode = 1003;
            errorMessage = "Remote service can't be found or started.";
            break;
        case 500:
            errorCode = 1004;
            errorMessage = "Remote service internal error";
            break;
        case 401:
            errorCode = 1005;
            errorMessage = "Remote device authentication error";
            break;
        case 506:
        case 507:
            errorCode = 1013;
            errorMessage = "Failed to get direct application connection";
            break;
        case 505:
            errorCode = 1008;
            errorMessage = "Caller device can't be found on remote device";
            break;
        default:
            errorCode = -1;
            errorMessage = "Unknown error returned from server";
        }
        return new ConnectionException(errorCode, errorMessage);
    }

    /**
     * Builds the client's request in headerBuilder: the request line, one header per line, then an
     * empty line. Null values are dropped inside appendHeader, so optional fields such as the
     * account hint simply do not appear.
     */
    private void writeConnectionHeaders() {
        headerBuilder = new StringBuilder();

        // The server looks for this exact text, including the trailing space, to find the start of
        // the request.
        headerBuilder.append("POST /whisperlink ").append("HTTP/1.0");
        headerBuilder.append(CRLF);

        appendHeader(headerBuilder, "x-amzn-dev-uuid", device.getUuid());
        appendHeader(headerBuilder, "x-amzn-dev-name", device.getName());
        appendHeader(headerBuilder, "x-amzn-dev-type",
                String.valueOf(device.getDeviceType()));
        appendHeader(headerBuilder, "x-amzn-dev-version",
                String.valueOf(device.getVersion()));
        appendHeader(headerBuilder, "x-amzn-cli-app-id", appId);
        appendHeader(headerBuilder, "x-amzn-svc-uuid", service.getServiceId());
        appendHeader(headerBuilder, "x-amzn-svc-version",
                Short.toString(service.getVersion()));

        // The default protocol is never named on the wire; the server then uses its own default
        // when no protocol header arrives.
        if (protocolName != null && !"bp".equals(protocolName)) {
            appendHeader(headerBuilder, "x-amzn-protocol", protocolName);
        }

        // The provider's extra headers are appended as raw text and do not pass through
        // appendHeader, so the provider must supply complete header lines ending in CRLF.
        if (authToken != null && AppContext.getInstance().hasFeature(
                AuthTokenProvider.class)) {
            
            String additionalHeaders =
                    AppContext.getInstance().getFeature(AuthTokenProvider.class)
                            .getAdditionalHeaders(authToken);

            Log2.debug(LOG_TAG, "Extra Headers:" + additionalHeaders);

            headerBuilder.append(additionalHeaders);
        }

        // public keys are only sent when both are present
        if (!StringUtils.isEmpty(localPubKey) && !StringUtils.isEmpty(remotePubKey)) {
            appendHeader(headerBuilder, "x-amzn-loc-pub-key",
                    localPubKey);
            appendHeader(headerBuilder, "x-amzn-rem-pub-key",
                    remotePubKey);
        }

        if (channel != null) {
            appendHeader(headerBuilder, "x-amzn-channel", channel);
        }

        if (assocTransId != null) {
            appendHeader(headerBuilder, "x-amzn-assoc-trans-id", assocTransId);
        }
        // Connection id and version are always sent; version 0 is sent as "0" when the caller gave
        // none.
        appendHeader(headerBuilder, "x-amzn-connection-id", connectionId);
        appendHeader(headerBuilder, "x-amzn-connection-version", String.valueOf(connVersion));
        appendHeader(headerBuilder, "x-amzn-connection-metadata", connMetadata);
        appendHeader(headerBuilder, "x-amzn-svc-hash", serviceHash);
        appendHeader(headerBuilder, "x-amzn-account-hint", accountHint);
        appendHeader(headerBuilder, "x-amzn-amzn-dev-type", amznDevType);
        
        // Sent only when true, so the server sees either the text "true" or no header at all.
        if (appConn) {
            appendHeader(headerBuilder, "x-amzn-app-conn",
                    new Boolean(appConn).toString());
        }
        
        // Sent only after setReadTimeout gave a value other than -1; the server applies it to its
        // socket in acceptRequest.
        if (readTimeout != -1) {
            appendHeader(headerBuilder, "x-amzn-ser-read-timeout",
                    Integer.toString(readTimeout));
        }
        Log2.info(
                LOG_TAG,
                String.format(
                        "Initiating connection to Service: %s Connection Id: %s Channel: %s on Device: %s",
                        service.getServiceId(), connectionId, channel, peerDevice == null ? "null"
                                : peerDevice.getUuid()));
        // The empty line that ends the header block.
        headerBuilder.append(CRLF);
    }
    
    /**
     * True only when the transport is an AuthenticatedTransport and also reports that it supports
     * authentication; copyFrom uses this to decide whether an internal route token is needed.
     */
    protected static boolean isAuthTransport(Transport t) {
        Log2.debug(LOG_TAG,
                "isAuthenticationFeatureTransport - transport:" + t);
        return t instanceof AuthenticatedTransport && ((AuthenticatedTransport)t).supportsAuthentication();
    }

    /* getters ------------------------------------------------------------- */

    protected String readRequest() throws TransportIoException {
        // Server side: reads the incoming request text, which acceptRequest then scans for the
        // request line and headers.
        return DeviceUtils.getRequestStream(delegate).readLine();
    }
    
    /**
     * Client side: reads the server's reply; parseResponse expects the returned text to hold the
     * status line followed by the CRLF-separated headers.
     */
    private String readResponseHeader() throws TransportIoException {
        return DeviceUtils.getResponseStream(delegate).readLine();
    }

    /**
     * Rejects a service whose security setting requires encryption when this transport is
     * unsecure; used both for the client's target service and for the service the server verifies.
     */
    private void checkEncryption(ServiceDescription s)
            throws TransportIoException {
        if (unsecure && DeviceUtils.requiresEncryption(s.getSecurity())) {
            throw new TransportException("Cannot allow service requiring " +
                            "encryption over unsecure port.  Service:" + s.getServiceId());
        }
    }

    /**
     * Sends any staged bytes and starts a fresh array; an empty buffer is a no-op, so repeated
     * flushes send nothing twice. Holds the same lock as write so a write cannot slip in between
     * the send and the reset.
     */
    private void flushBuffer() throws TransportException {
        synchronized (lock) {
            if (bufferLen <= 0) {
                return;
            }
            delegate.write(buffer, 0, bufferLen);
            buffer = new byte[1470];
            bufferLen = 0;
        }
    }

    /**
     * Builds the device record returned by getDevice from values read during the handshake. Older
     * peers send no service hash, so their record keeps only UUID, account hint, name and version,
     * without device infos, device type or the device type property.
     */
    private void assembleDevice() {
        // A server transport has no UUID before a request has been accepted, so calling getDevice
        // too early ends here.
        if (device.getUuid() == null) {
            throw new IllegalStateException(
                    "Cannot assemble device with a null UUID");
        }
        assembledDevice = new Device();
        assembledDevice.setUuid(device.getUuid());
        assembledDevice.setAccountHint(accountHint);
        assembledDevice.setName(device.getName());
        assembledDevice.setVersion(device.getVersion());
        if (StringUtils.isEmpty(serviceHash)) {
            Log2.debug(LOG_TAG,
                    "Connection from an older device. Cannot assemble device from header");
            return;
        }
        
        // The device info comes from the handler registered for this connection's channel; without
        // a handler no device-info map is set, and with a handler that returns null the map is set
        // but empty.
        ServiceHandler handler = AppContext.getInstance().getServiceHandler(channel);
        if (handler != null) {
            DeviceInfo deviceInfo = handler.getDeviceInfo(
                    connMetadata, delegate);
            Map<String, DeviceInfo> deviceInfos = new HashMap<String, DeviceInfo>();
            if (deviceInfo != null) {
                deviceInfos.put(channel, deviceInfo);
            }
            assembledDevice.setDeviceInfos(deviceInfos);
        }
        // Uses the local device record's type, the value set from the request header on the
        // server.
        assembledDevice.setDeviceType(getDeviceType());
        DeviceProperties.setProperty(assembledDevice, "dev.amazon.device.type",
                amznDevType);
    }

    /**
     * Runs once per transport, before the first read or response-code query. On the client it
     * parses the server's reply, turns any status other than 200 into a ConnectionException, and
     * picks up the associated transport and direct app connection info from the reply headers. On
     * the server it does nothing beyond the open check, since acceptRequest already cleared
     * firstRead.
     */
    private void readFirstResponse() throws TransportException {
        if (!isOpen()) {
            throw new TransportException(1);
        }

        if (firstRead) {
            // Cleared before parsing, so a failed parse is not retried and later reads go straight
            // to the delegate.
            firstRead = false;
            if (client) {
                headers = new HashMap<String, String>();
                responseCode = parseResponse(headers);
                Log2.debug(LOG_TAG, "First read of Client. Resp=" + responseCode +
                        ", remote?" + (delegate instanceof SocketTransport));
                if (responseCode != 200) {
                    throw errorForCode(responseCode);
                }
                // The associated transport is created only when this client asked for one and the
                // server answered with a non-empty port header.
                if (assocTransId != null) {
                    String assocPort = headers.get(
                            "x-amzn-assoc-trans-port");
                    if (!StringUtils.isEmpty(assocPort)) {
                        associatedTransport = TransportFactory.getInstance().createAssociatedTransport(
                                assocTransId, assocPort);
                        Log2.info(LOG_TAG,
                                "Response associated transport info :" + assocPort 
                                + ". Associated transport :" + associatedTransport);
                    }
                }
                // Direct app connection info is kept only if this side requested an app
                // connection; otherwise the header is ignored.
                if (appConn) {
                    String info = headers.get("x-amzn-app-conn-info");
                    if (!StringUtils.isEmpty(info)) {
                        appConnInfo = info;
                        Log2.info(LOG_TAG,
                                "Response got for the direct application connection: " 
                                + appConnInfo);
                    }
                }
            }
        }
    }
    
    /**
     * Parses the reply text into a status code and fills the given map with its headers. Example:
     * "HTTP/1.0 200 OK\r\nk:v\r\n\r\n" gives 200 and k=v. A reply that does not start with "HTTP/"
     * or has no space after the version yields 400 without reading headers, and readFirstResponse
     * then reports it as code 650.
     */
    private int parseResponse(Map<String, String> headers) throws TransportException {
        int parsedResponsecode = 400;
        int beginResponseCode;
        int endResponseCode;

        String status;
        try {
            // Read failures are mapped so that ConnectionException and TransportException reach
            // the caller unchanged while other I/O errors are wrapped.
            status = readResponseHeader();
        } catch (ResponseReadException e) {
            Log2.error(LOG_TAG, "Failed reading response header in HTTP. First byte: "
                    + (int) e.firstByte);
            throw new TransportException(e);
        } catch (ConnectionException e) {
            throw e; // Rethrow
        } catch (TransportException e) {
            throw e; // Rethrow
        } catch (TransportIoException e) {
            throw new TransportException(e);
        }

        /**
         * Response Code is being read here.
         */
        if (!status.startsWith("HTTP/")) {
            return 400;
        }
        // Searching from index 5 skips the "HTTP/" prefix; in the example above the space is at
        // index 8.
        beginResponseCode = status.indexOf(' ', 5);
        if (beginResponseCode == -1) {
            return 400;
        }

        // The code runs from just after the space up to the next space, CR or LF. In the example
        // the scan starts at 9 and stops at the space at 12, so the text "200" is parsed. If no
        // such character follows, the loop ends without parsing and the result stays 400.
        endResponseCode = beginResponseCode;
        endResponseCode++;
        for (; endResponseCode < status.length(); endResponseCode++) {
            char c = status.charAt(endResponseCode);
            if (c != ' ' && c != '\n' && c != '\r') {
                continue;
            }
            try {
                int code = Integer.parseInt(status.substring(
                        beginResponseCode + 1, endResponseCode));
                if (code == -1) {
                    Log2.error(LOG_TAG, "Invalid response code in response header.");
                } else {
                    parsedResponsecode = code;
                }
            } catch (NumberFormatException e) {
                Log2.error(LOG_TAG, "Failed to parse int!! :" + status.substring(
                        beginResponseCode + 1, endResponseCode));
                return 400;
            }
            // Only the first terminator is used; the rest of the status text is not examined.
            break;
        }

        /**
         * Parse the headers
         */
        int startHeaders = status.indexOf(CRLF, beginResponseCode);
        // Headers start after the first CRLF following the code; a reply without one is rejected
        // with code 604.
        if (startHeaders == -1) {
            throw new ConnectionException(604, "Invalid header format.");
        }
        startHeaders += 2; // for CRLF

        parseHeaders(headers, startHeaders, status);
        return parsedResponsecode;
    }
    
    /**
     * Resolved on first use against this transport, so the protocol follows the name chosen in the
     * constructor, acceptRequest or copyFrom.
     */
    public ConnectionKey getProtocol() {
        if(protocol == null) {
            protocol = protocolFor(this);
        }
        return protocol;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public int getDeviceType() {
        // always return the local case
        return device.getDeviceType();
    }

    /**
     * Built once and cached; later changes to the device fields are not reflected until
     * assembledDevice is cleared.
     */
    public Device getDevice() {
        if (assembledDevice == null) {
            assembleDevice();
            
        }
        return assembledDevice;
    }

    public String getAppConnInfo() {
        return appConnInfo;
    }

    /**
     * On the client this map holds the server's reply headers after the first read; on the server
     * it holds only the response headers added through putHeader, because acceptRequest parses the
     * request into a local map.
     */
    public String getHeader(String n) {
    	if(headers == null){
    		return null;
    	} else {
        return headers.get(n);
    	}
    }

    /**
     * On the client this forces the first response to be read, and may throw the mapped error; on
     * the server it returns the code set during acceptance, or -1 before that.
     */
    public int getResponseCode() throws TransportException {
        readFirstResponse();
        return responseCode;
    }

    public String getServiceId() {
        return service.getServiceId();
    }

    public String getServiceHash() {
        return serviceHash;
    }

    /**
     * Get the UUID of this connection's device record.
     * 
     * @return the device UUID
     */
    public String getDeviceUuid() {
        return device.getUuid();
    }

    public boolean hasAssociatedTransport() {
        return (associatedTransport != null);
    }

    public boolean isAppConn() {
        return appConn;
    }

    /**
     * Opens the delegate if needed, then performs the handshake once. Calling it again after
     * success returns early. The client sends its request and reads the reply right away; the
     * server reads and judges the request, leaving its own reply for the first write or flush.
     */
    public void openConnection(boolean debugMode) throws TransportException {
        if (!delegate.isOpen()) {
            delegate.open();
        }

        // Checked after opening the delegate, so a reopened delegate under an already open
        // transport is not greeted with a second handshake.
        if (open.get()) {
            return;
        }

        if (client) {
            try {
                writeHeaders();
            } catch (UnsupportedEncodingException e) {
                throw new TransportException(e);
            } catch (ConnectionException e) {
                throw e;
            } catch (TransportIoException e) {
                Log2.warningWithException(LOG_TAG, "Open Failure", e);
                throw new TransportException(e);
            }
        } else {
            try {
                acceptRequest();
            } catch (ConnectionException e) {
                throw e;
            } catch (TransportIoException e) {
                Log2.errorWithException(LOG_TAG, "Server open error", e);
                throw new TransportException(e);
            }
        }

        // Must be set before readFirstResponse, which refuses to run while isOpen is false.
        open.set(true);

        if (client) {
            readFirstResponse();
            
            // Opened only after a 200 reply, since readFirstResponse throws first on any other
            // status.
            if (associatedTransport != null) {
                associatedTransport.open();
            }
        }

        // Notified only after the handshake succeeded; any exception above skips the listener.
        if (listener != null) {          
            listener.connectionOpened(delegate);
        }
    }

    /**
     * Parse the headers, starting from pos in the line.
     * 
     * @param map
     * @param pos
     * @param line
     */
    protected void parseHeaders(Map<String, String> map, int pos, String line) {
        // A character-by-character tokenizer: skip spaces, read a key up to ':', skip spaces, read
        // a value up to '\r', then wait for the LF after it. Example "a: b\r\nc:\r\n" stores a="b"
        // and c="". Keys keep any spaces before the colon and are stored with their original case;
        // a repeated key keeps the last value. A line that never reaches '\r' stores nothing, and
        // the final blank line starts a key that never completes.
        int headerValStart = 0;
        String key = null;
        char lastReadChar = 0;
        int tokenizerState = T_WS_BEFORE_HEADER;

        while (pos < line.length()) {
            char next = line.charAt(pos);
            switch (tokenizerState) {

            case (T_WS_BEFORE_HEADER): {
                if (next != ' ') {
                    headerValStart = pos;
                    tokenizerState = T_HEADER;
                }

                break;
            }

            case (T_HEADER): {
                if (next == ':') {
                    key = line.substring(headerValStart, pos);
                    // The value start is reset here and set again only when the first non-space
                    // value character is seen.
                    headerValStart = -1;
                    tokenizerState = T_WS_BEFORE_HEADER_VALUE;
                }

                break;
            }

            // A CR straight after the colon and spaces stores an empty value instead of reading
            // one.
            case (T_WS_BEFORE_HEADER_VALUE): {
                if (next != ' ') {
                    if (next != '\r') {
                        headerValStart = pos;
                        tokenizerState = T_HEADER_VALUE;
                    } else { // empty header value
                        map.put(key, "");
                        tokenizerState = T_END;
                    }
                }

                break;
            }

            case (T_HEADER_VALUE): {
                if (next == '\r') {
                    map.put(key, line.substring(headerValStart, pos));
                    tokenizerState = T_END;
                }

                break;
            }

            // Only the LF that directly follows the CR starts the next header; other characters at
            // this point are ignored.
            case (T_END): {
                if (lastReadChar == '\r' && next == '\n') {
                    headerValStart = -1;
                    tokenizerState = T_WS_BEFORE_HEADER;
                }

                break;
            }

            }
            lastReadChar = next;
            pos++;
        }
    }

    /**
     * Server side of the handshake. It reads the request, checks the request line, validates and
     * authorizes the headers, checks the target service, and then copies the caller's identity
     * into the service and device records. Each rejection first writes a status line with the
     * matching code (400, 401 or 501) and then throws, so the client learns why before the
     * connection ends.
     */
    protected void acceptRequest() throws TransportIoException {
        HashMap<String, String> headers = new HashMap<String, String>(10);
        String headerLine;

        try {
            // Cleared here so that later reads on the server go straight to the delegate.
            headerLine = readRequest();
            firstRead = false;
        } catch (ResponseReadException e) {
            // Reporting 400 (Bad Request) for the incomplete request return
            // code.
            responseCode = 400;
            // An incomplete request still gets a 400 reply before the error is passed on.
            writeResponseHeaders();

            throw new TransportException(e);
        } catch (TransportException e) {
            // Type 5 is reported as the remote side ending the connection, code 699; other
            // transport errors are wrapped.
            if(e.getType() == 5){
                throw new ConnectionException(699, "Remote side has terminated connection prematurely");
            }else{
              throw new TransportException(e);
            }
        } catch (TransportIoException e) {
            throw new TransportException(e);
        }

        // A request without this line leaves every field below null, so it falls through to the
        // 400 reply and code 650 further down.
        int startline = headerLine.indexOf("POST /whisperlink ");
        int startHeaders = -1;
        String deviceName = null;
        String sid = null;
        String pk = null;
        String deviceType = null;
        String channel = null;
        String protocol = null;
        String assocTransId = null;
        String appConn = null;
        String deviceVersion = null;
        String locPubKey = null;
        String remPubKey = null;
        String connVersionStr = null;
        String serverReadTimeoutStr = null;

        if (startline != -1) {
            // 18 is the length of the searched text, including its trailing space; headers start
            // after the next CRLF.
            startline += 18;
            startHeaders = headerLine.indexOf(CRLF, startline);
            if (startHeaders == -1) {
                throw new ConnectionException(604, "Invalid header format.");
            }
            startHeaders += 2; // for CRLF
            parseHeaders(headers, startHeaders, headerLine);

            connectionId = headers.get("x-amzn-connection-id");
            Log2.info(
                    LOG_TAG,
                    String.format(
                            "Incoming connection from Device: %s to Service: %s  Connection Id: %s Channel: %s",
                            headers.get("x-amzn-dev-uuid"), headers.get("x-amzn-svc-uuid"),
                            connectionId, headers.get("x-amzn-channel")));

            try {
                // Any validation failure, whether from a bad header or from the token check, is
                // answered with 401 before the exception is rethrown.
                headerResult = validateHeaders(headers);
            } catch (Exception e) {
                Log2.warningWithException(LOG_TAG,
                        "Exception validating headers:",
                        e);

                responseCode = 401;
                writeResponseHeaders();
                throw e;
            }

            sid = headers.get("x-amzn-svc-uuid");
            deviceName = headers.get("x-amzn-dev-name");
            pk = headers.get("x-amzn-dev-uuid");
            deviceType = headers.get("x-amzn-dev-type");
            deviceVersion = headers.get("x-amzn-dev-version");
            appId = headers.get("x-amzn-cli-app-id");
            channel = headers.get("x-amzn-channel");
            locPubKey = headers.get("x-amzn-loc-pub-key");
            remPubKey = headers.get("x-amzn-rem-pub-key");
            protocol = headers.get("x-amzn-protocol");
            assocTransId = headers.get("x-amzn-assoc-trans-id");
            serviceHash = headers.get("x-amzn-svc-hash");
            connMetadata = headers.get("x-amzn-connection-metadata");
            accountHint = headers.get("x-amzn-account-hint");
            amznDevType = headers.get("x-amzn-amzn-dev-type");
            appConn = headers.get("x-amzn-app-conn");
            connVersionStr = headers.get("x-amzn-connection-version");
            serverReadTimeoutStr = headers.get("x-amzn-ser-read-timeout");
            // A connection version that is not a number makes the connection-info values unusable,
            // so they are dropped; assembleDevice then takes its short path because the service
            // hash is empty.
            if (connVersionStr != null) {
                try {
                    connVersion = Integer.valueOf(connVersionStr);
                } catch (NumberFormatException e) {
                    Log2.error(LOG_TAG,
                            "Could not parse Connection Info Version. Info from this connection will not be used :"
                                    + e.getMessage());
                    serviceHash = null;
                    connMetadata = null;
                    accountHint = null;
                    amznDevType = null;
                }
            }
            // A non-numeric timeout is logged and ignored; -1 means no timeout was requested and
            // leaves the socket unchanged.
            if (serverReadTimeoutStr != null) {
                try {
                    int serverReadTimeout = Integer.valueOf(serverReadTimeoutStr);
                    if (!client && serverReadTimeout != -1
                            && delegate instanceof SocketTransport) {
                        // Server side: use the read timeout requested by the client.
                        Log2.info(LOG_TAG,
                                "Setting the read timeout on server: " + serverReadTimeout);
                        ((SocketTransport) delegate).setReadTimeout(serverReadTimeout);
                    }
                } catch (NumberFormatException e) {
                    Log2.warning(
                            LOG_TAG,
                            "Ignoring invalid serverReadTimeoutStr="
                                    + serverReadTimeoutStr);
                }

            }
        }

        // These four headers are required; a missing one gets a 400 reply and code 650 naming the
        // connection id.
        if (sid == null || deviceName == null || pk == null
                || deviceType == null) {
            responseCode = 400;
            writeResponseHeaders();
            throw new ConnectionException(650, String.format(
                    "Bad request for Connection Id: %s", connectionId));
        }
        Log2.info(
                LOG_TAG,
                "Connection accepted for: sid: " + sid + " UUID: "
                        + pk + " APPID: " + appId + " Device Type: " +
                        deviceType + " Connection Id: " + connectionId +
                        " Channel: " + channel);

        // Validate Peer Identity here
        int returnHeader = 200;
        // Without an authorizer every caller passes this step with 200.
        if (authorizer != null) {
            returnHeader = authorizer.authorize(sid, pk, deviceName, deviceType);
        }

        if (returnHeader == 200) {
            try {
                verifyService(sid, pk);
            } catch (Exception e) {
                responseCode = 401;
                writeResponseHeaders();
                throw e;
            }
        }

        // Any authorizer result other than 200 is answered with 400, while the exception carries
        // the authorizer's own code.
        if (returnHeader != 200) {
            responseCode = 400;
            writeResponseHeaders();
            throw new TransportException(String.format(
                    "Request failed: %d for Connection Id: %s", returnHeader,
                    connectionId));
        }

        // From here the request is accepted; the reply, with status 200 and any headers added
        // below, is written on the first write or flush.
        responseCode = 200;
        service.setServiceId(sid);
        device.setUuid(pk);
        device.setName(deviceName);
        // Device type and version must be decimal integer text here; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        device.setDeviceType(Integer.parseInt(deviceType));
        if (deviceVersion != null) {
            device.setVersion(Integer.parseInt(deviceVersion));
        }
        this.assocTransId = assocTransId;

        // The port of the associated transport is returned to the client through a response
        // header, which the client reads in readFirstResponse.
        if (assocTransId != null) {
            TransportFactory.AssociatedTransport associatedTransport =
                    TransportFactory.getInstance()
                            .findAssociatedTransport(assocTransId);

            this.associatedTransport = associatedTransport.transport;
            Log2.info(LOG_TAG, "Associated transport requested :" + assocTransId + ". Associated transport :" + this.associatedTransport
                    + ": string :" + associatedTransport.port);
            if (!StringUtils.isEmpty(associatedTransport.port)) {
                putHeader("x-amzn-assoc-trans-port",
                        associatedTransport.port);
            }
        }

        // A named protocol must be known locally; otherwise the reply is 501 and code 605.
        if (protocol != null) {
            protocolName = protocol;
            this.protocol = DeviceUtils.getProtocol(protocol, this);
            if (this.protocol == null) {
                responseCode = 501;
                writeResponseHeaders();
                throw new ConnectionException(605,
                        "Unsupported Protocol: " + protocolName);
            }
        }

        // Channel and public keys are taken from the request only on unsecure transports, and the
        // keys only when both are non-empty.
        if (unsecure) {
            if (!StringUtils.isEmpty(channel)) {
                this.channel = channel;
            }
            if (!StringUtils.isEmpty(locPubKey) && !StringUtils.isEmpty(remPubKey)) {
                localPubKey = locPubKey;
                remotePubKey = remPubKey;
            }
        }

        if (appConn != null) {
            this.setAppConn(Boolean.parseBoolean(appConn));
        }
    }

    /* setters ------------------------------------------------------------- */

    public void setAppConnInfo(String info) {
        // Stored as a response header, so it reaches the client only if set before the server's
        // reply is written.
        putHeader("x-amzn-app-conn-info", info);
    }

    public void setAppConn(boolean appConn) {
        this.appConn = appConn;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Adds a response header for the server reply; the map is created on first use.
     */
    public void putHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap<String, String>(1);
        }
        headers.put(key, value);
    }

    /**
     * Must be called before opening, since the value is only used while building the client's
     * request headers.
     */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Does nothing unless the transport is open. Buffered data is flushed first; a flush error is
     * logged, and the associated transport and the delegate are closed in any case.
     */
    @Override
    public void close() {
        if (!isOpen()) {
            return;
        }

        try {
            try {
                flush();
            } catch (TransportException ex) {
                Log2.errorWithException(LOG_TAG, "Exception when flushing", ex);
            }
        } finally {
            if (associatedTransport != null) {
                associatedTransport.close();
            }

            delegate.close();
        }
        Log2.info(
                LOG_TAG,
                String.format(
                        "Closing connection for Service: %s on Device %s isClient: %s Connection Id: %s Channel: %s",
                        service.getServiceId(), peerDevice == null ? "null" : peerDevice.getUuid(),
                        client, connectionId, channel));
    }

    /**
     * Validates the request headers and, if supported, the auth token.
     */
    protected int validateHeaders(HashMap<String, String> headers) throws TransportIoException {
    	// Each missing identity header has its own code: 602 for the service UUID and 603 for the
    	// device UUID.
    	String serviceID = headers.get("x-amzn-svc-uuid");
        if (serviceID == null) {
            throw new ConnectionException(602, "Invalid ServiceID in header");
        }
        String deviceID = headers.get("x-amzn-dev-uuid");
        if (deviceID == null) {
            throw new ConnectionException(603, "Invalid Device UUID in header");
        }

        String serviceVersion = null;
        // The service version is optional but must fit a short when present; for example "70000"
        // is rejected with code 601.
        if (headers.containsKey("x-amzn-svc-version")) {
            serviceVersion = headers.get("x-amzn-svc-version");
            try {
                Short.valueOf(serviceVersion);
            } catch (NumberFormatException e) {
                throw new ConnectionException(601, "Invalid version in header");
            }
        }

        String headerChannel = headers.get("x-amzn-channel");
        // On unsecure transports a non-empty channel header replaces the constructor's channel
        // before the token check uses it.
        if (!StringUtils.isEmpty(headerChannel) && unsecure) {
            channel = headerChannel;
        }
        Log2.debug(LOG_TAG,
                "validateHeaders channel:" + channel + ";delegate:" + delegate);

        if (AppContext.getInstance().hasFeature(AuthTokenProvider.class)) {
            // An unsecure transport that already holds a token, for example one copied by
            // copyFrom, skips the check and returns the result copied with it.
            if (authToken != null && unsecure) {
                // token already set
                return this.headerResult;
            }

            AuthTokenProvider authTokenProvider =
                    AppContext.getInstance().getFeature(AuthTokenProvider.class);

            // A token found in the request takes precedence; otherwise the token obtained in the
            // constructor is checked.
            Object token = authTokenProvider.getTokenFromHeaders(headers);

            AuthenticatedTransport.AuthResult result = authTokenProvider.checkToken(delegate, token != null? token: authToken, channel, headers);

            // rejectToken throws when checkToken gave no result
            rejectToken(result);
            // The request's token is kept only after the check produced a result.
            if (token != null) {
                authToken = token;
            }
        }
        // Without the provider feature, or after a successful check, the result is 0.
        return 0;
    }

    /* connection management ------------------------------------------------- */

    @Override
    public void flush() throws TransportException {
        // If the server reply could not be written because the client left, nothing is flushed and
        // the staged bytes stay in the buffer.
        if (writeResponseHeaders()) {
            flushBuffer();
            if (delegate.isOpen()) {
                try {
                    delegate.flush();
                } catch (Exception e) {
                    // flush errors of the delegate are ignored
                }
            }
        }
    }

    /**
     * Copy the service, device and header values from an already accepted
     * connection to the current connection.
     * 
     * @param transport
     */
    public void copyFrom (WhisperLinkTransport transport) {
        // Only unsecure transports accept identity copied from another connection; on secure ones
        // the call is logged and ignored.
        if (!unsecure) {
            Log2.error(LOG_TAG,
                    "Attempting to change header values incorrectly.");
            return;
        }
        this.service.setServiceId(transport.service.getServiceId());
        this.device.setUuid(transport.device.getUuid());
        this.device.setName(transport.device.getName());
        this.device.setDeviceType(transport.device.getDeviceType());
        this.device.setVersion(transport.device.getVersion());
        this.appId = transport.appId;
        this.channel = transport.channel;
        this.headerResult = transport.headerResult;
        this.protocolName = transport.protocolName;
        this.protocol = null;
        this.connectionId = transport.connectionId;
        this.connVersion = transport.connVersion;
        this.connMetadata = transport.connMetadata;
        this.serviceHash = transport.serviceHash;
        this.accountHint = transport.accountHint;
        this.amznDevType = transport.amznDevType;
        this.localPubKey = transport.localPubKey;
        this.remotePubKey = transport.remotePubKey;
        this.authToken = transport.authToken;
        this.appConnInfo = transport.appConnInfo;
        this.appConn = transport.appConn;

        // A transport whose delegate supports authentication but that received no token gets an
        // internal route token, provided the service description can be found locally.
        if(isAuthTransport(this.delegate) && this.authToken == null){
            try {
                ServiceDescription remoteSvcDescription = null;
                try {
                    remoteSvcDescription =
                            DeviceUtils.quickDescriptionLookup(new DescriptionRequest (
                                    this.service.getServiceId(),
                                    DeviceUtils.getLocalDevice(false)));
                } catch (Exception ex) {
                    Log2.warningWithException(LOG_TAG,
                            "quickDescriptionLookup failed.",
                            ex);
                }

                if (remoteSvcDescription == null) {
                    // Without a description no auth token is created.
                    Log2.error(LOG_TAG,
                            "Skipping authToken. Failed to create Description during writeConnectionHeaders for service "
                                    + this.service.getServiceId());
                    return;
                }
                // Without the provider feature the token stays null and only the debug log runs.
                if (AppContext.getInstance().hasFeature(AuthTokenProvider.class)) {
                    this.authToken =
                            AppContext.getInstance().getFeature(
                                    AuthTokenProvider.class).getInternalRouteAuthToken(this.service);
                }
                Log2.debug(LOG_TAG,
                        "Set up internal route auth token:" + authToken);
            } catch (TransportException e) {
                Log2.warningWithException(LOG_TAG,
                        "cannot generate auth token for internal route", e);
            }
        }
    }

    /**
     * Copies the other transport's app connection info into this transport's response headers,
     * only when this transport has an app connection.
     */
    public void copyAppConnInfo(WhisperLinkTransport transport) {
        if (appConn) {
            this.setAppConnInfo(transport.getAppConnInfo());
        }
    }
    
    /* WhisperLink Transport API -------------------------------------------- */

    @Override
    public String getName() {
        return delegate.getName();
    }

    @Override
    public boolean isOpen() {
        // Both this transport's handshake flag and the delegate must be open.
        return open.get() && delegate.isOpen();
    }

    @Override
    public void open() throws TransportException {
        openConnection(false);
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TransportException {
        // The first read on a client triggers parsing of the server's reply, which can throw the
        // mapped connection error before any payload is returned.
        readFirstResponse();
        return delegate.read(buf, off, len);
    }

    @Override
    public int readFully(byte[] buf, int off, int len) throws TransportException {
        readFirstResponse();
        return delegate.readFully(buf, off, len);
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TransportException {
        // Writing while closed is only logged; the write still proceeds.
        if (!isOpen()) {
            Log2.info(LOG_TAG,
                    "Transport not open, and writing");
        }

        // On the server the first write sends the pending reply; if that fails because the client
        // left, the data is dropped without an error.
        if (!writeResponseHeaders()) {
            return;
        }

        synchronized (lock) {
            // Large writes bypass the buffer: staged bytes go first to keep their order, then the
            // caller's bytes. For example a 2000-byte write sends the buffer and then all 2000
            // bytes.
            if (len > 1470) {
                flushBuffer();
                delegate.write(buf, off, len);
                return;
            }

            // With 1000 bytes staged, a 600-byte write flushes the 1000 and then stages the 600;
            // an exact fit to 1470 bytes is staged without flushing.
            if (bufferLen + len > 1470) {
                flushBuffer();
            }

            System.arraycopy(buf, off, buffer, bufferLen, len);
            bufferLen += len;
        }
    }

    /* helpers -------------------------------------------------------------- */

    protected void appendHeader(StringBuilder sb, String key, String value) {
        // Null values are skipped so optional headers can be passed without checks.
        if (value == null) {
            return;
        }
        // header injection detection
        int pos = value.indexOf('\r');
        // Only a carriage return directly followed by a line feed causes the header to be skipped
        // and logged; otherwise the value is written as is.
        if ((pos != -1) && (pos < value.length() - 1)) {
            if (value.charAt(pos + 1) == '\n') {
                Log2.error(LOG_TAG,
                        "Attempted inserting invalid header (contains CRLF)- "
                                + key + ":" + value);
                return;
            }
        }
        sb.append(key);
        sb.append(":");
        sb.append(value);
        sb.append(CRLF);
    }
    
    /**
     * Client-side check before sending; the target device is not consulted, only the service's
     * encryption requirement.
     */
    protected void checkServiceAccess(ServiceDescription s, Device targetDevice)
            throws TransportIoException {
        checkEncryption(s);
    }
    
    /**
     * Confirms the requested service is registered on the local device and that it may be reached
     * over this transport. The registry connection is closed whether the lookup succeeds or
     * throws, and a service id that is not found ends in a TransportException.
     */
    protected void verifyService(String sid, String pk) throws TransportIoException {
        ConnectionManager<RegistryClient, RegistryRecord> registryCm = DeviceUtils.getRegistryConnection();
        try {
            // The first service with a matching id decides the result; later entries are not
            // checked.
            Iterable<ServiceDescription> services = registryCm.connect().getServices(
                    DeviceUtils.getLocalDevice(false));

            for (ServiceDescription s : services) {
                if (sid.equals(s.getServiceId())) {
                    checkEncryption(s);
                    return;
                }
            }
        } finally {
            if (registryCm != null) {
                registryCm.close();
            }
        }
        throw new TransportException("Verification failed. Service not found:"
            + sid);
    }

    /**
     * Emits the server's status line and response headers once. The client only clears the pending
     * flag, since its request headers were sent in writeHeaders. Example: an accepted request
     * produces "HTTP/1.0 200 OK", and code 401 produces "HTTP/1.0 401 Fail". Returns false when
     * the client is already gone, which makes write and flush skip their data.
     */
    public synchronized boolean writeResponseHeaders() throws TransportException {
        /**
         * Normally, all headers will buffer until either the first read/write.
         * If the client already dropped the connection, the headers stay
         * pending.
         */
        if (!headersPending) {
            return true;
        }
        // Cleared before writing so a concurrent or repeated call does not send a second reply.
        headersPending = false;

        if (client) {
            return true;
        }
        // A server that never set a code replies 200.
        if (responseCode == -1) {
            responseCode = 200;
        }
        StringBuilder sb = new StringBuilder(256);

        sb.append("HTTP/");
        sb.append("1.0");
        sb.append(' ');
        sb.append(responseCode);
        sb.append(' ');
        sb.append(responseCode == 200 ? "OK" : "Fail");
        sb.append('\r');
        sb.append('\n');

        // Response headers are written in map iteration order; their values are not checked for
        // CRLF as appendHeader does.
        if (headers != null && headers.size() != 0) {
            Iterator<Map.Entry<String, String>> i = headers.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry<String, String> me = i.next();
                sb.append(me.getKey());
                sb.append(':');
                sb.append(me.getValue());
                sb.append('\r');
                sb.append('\n');
            }
        }
        sb.append('\r').append('\n');

        try {
            DeviceUtils.getResponseStream(delegate).writeString(sb.toString());
            delegate.flush();
        } catch (TransportException ex) {
            // Types 0 and 1 mean the client dropped the connection; the reply is marked pending
            // again and false is returned, while other errors propagate.
            if (ex.getType() == 0 ||
                    ex.getType() == 1) {
                Log2.debug(LOG_TAG,
                        "Unable to write accept message back to client. This " +
                        "is a normal condition if client sent a one-way " +
                        "communication and dropped the connection.");
                headersPending = true;
                return false;
            }
            throw ex;
        } catch (TransportIoException e) {
            throw new TransportException(e);
        }
        return true;
    }

    /**
     * Rejects only a missing result; any non-null result passes this method. The null case is also
     * counted as a metric before the AuthException.
     */
    void rejectToken(AuthenticatedTransport.AuthResult result)
            throws TransportException, AuthException {
        if (result == null) {
            Log2.metric(
                     null, "TOKEN_VALIDATION_RESULT_NULL", Log2.LogMetric.MetricKind.COUNTER, 1.0);
            Log2.warning(LOG_TAG,
                    "checkToken returned null result. Responding back with UNAUTHORIZED failure.");
            throw new AuthException("checkToken returns null result");
        }
    }
    
    /**
     * Client side: the request is built first, the encryption rule is checked next, and only then
     * is anything sent, so a refused service writes nothing to the delegate.
     */
    protected void writeHeaders() throws UnsupportedEncodingException, TransportIoException {
        writeConnectionHeaders();

        checkServiceAccess(service, peerDevice);

        DeviceUtils.getRequestStream(delegate)
                .writeString(headerBuilder.toString());

        delegate.flush();
        Log2.debug(LOG_TAG, "headers written");
    }
    
    public Transport getAssociatedTransport() {
        return associatedTransport;
    }
    
    /**
     * Returns null when no associated transport exists; otherwise resolves the protocol against
     * that transport with the same name rule as getProtocol.
     */
    public ConnectionKey getAssociatedProtocol() {
        if(associatedTransport == null) {
            return null;
        }
        return protocolFor(associatedTransport);
    }
    
    public String getChannel() {
      return channel;
    }
    
    /* member ------------------------------------------------------------ */
    private static final String CRLF = "\r\n";
    /**
     * States of the header tokenizer in parseHeaders, in the order they occur on each header line.
     */
    private static final int T_WS_BEFORE_HEADER = 0;
    private static final int T_HEADER = 1;
    private static final int T_WS_BEFORE_HEADER_VALUE = 2;
    private static final int T_HEADER_VALUE = 3;
    private static final int T_END = 4;
    private static final String LOG_TAG = "TWhisperLinkTransport";

    /**
     * -1 means no read timeout was requested, and the timeout header is then omitted.
     */
    private int readTimeout = -1;

    /**
     * Guards the write buffer between {@link #write(byte[], int, int)}
     * and {@link #flush()}
     */
    private final Object lock = new Object();

    protected ConnectionAuthorizer authorizer;

    protected ConnectionListener listener;

    /* auth token sent with or taken from the connection headers */
    protected Object authToken;
}
