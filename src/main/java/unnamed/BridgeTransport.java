/*
 * Wraps another transport and, on open(), runs a one-time handshake over it that passes an
 * optional Device from client to server. A client opens the wrapped transport if it is closed,
 * then writes a presence flag followed by the device. A server reads the flag and, when it is
 * true, builds its handler from the stream. The opened flags are set only after the handshake
 * succeeds, so repeat calls do nothing and a failed handshake can be retried.
 */
package unnamed;

public class BridgeTransport extends BaseTransport {
    private Device handler;

    private boolean clientOpened = false;
    private boolean serverOpened = false;
    private boolean serverMode = false;

    /**
     * Server mode with no handler; one may arrive from the peer during open().
     */
    public BridgeTransport(Transport baseTransport) {
        this(baseTransport, null, true);
    }

    public BridgeTransport(Transport baseTransport, Device handler) {
        this(baseTransport, handler, false);
    }

    public BridgeTransport(Transport baseTransport, Device handler, boolean serverMode) {
        super(baseTransport);
        this.handler = handler;
        this.serverMode = serverMode;
    }

    @Override
    public void open() throws TransportException {
        // Server mode never opens the wrapped transport itself.
        if (!transport.isOpen() && !this.serverMode) {
            transport.open();
        }

        if (this.serverMode) {
            openServer();
        } else {
            openClient();
        }
    }

    private void openServer() throws TransportException {
        if (!serverOpened) {
            try {
                Protocol connection = new StreamProtocol(transport);
                // A leading flag tells whether a device follows.
                if (connection.readBool()) {
                    handler = new Device();
                    handler.read(connection);
                }
                serverOpened = true;
            } catch (ConnectFailedException e) {
                Log2.e("TBridgeTransport", "Open Server Error:", e);
                throw new TransportException("Bad read of Device", e);
            }
        }
    }

    private void openClient() throws TransportException {
        if (!clientOpened) {
            try {
                Protocol connection = new StreamProtocol(transport);
                connection.writeBool(handler != null);
                if (handler != null) {
                    this.handler.write(connection);
                }
                clientOpened = true;
            } catch (ConnectFailedException e) {
                Log2.e("TBridgeTransport", "Open Client Error:", e);
                throw new TransportException("Bad write of Device", e);
            }
        }
    }
}
