package unnamed;

/**
 * Callbacks of a ShellConnection (the ADB shell link to a TV): the connection's outcome, the end of
 * its shell stream, the key pair it signs in with, and what the shell sends back.
 */
public interface ConnectionListener {
    void onConnectSuccess(ShellConnection connection);

    void onConnectFail(ShellConnection connection);

    /** The shell stream broke or the TV closed it. */
    void notifyStreamFailed(ShellConnection connection, Exception e);

    /** The shell stream was closed from this side (disconnect or stop). */
    void onConnected(ShellConnection connection);

    /**
     * The key pair this connection signs in with.
     */
    RsaKeys readCryptoConfig2(ShellConnection connection);

    /**
     * Only data[offset, offset + length) is valid. For example, offset 4 and length 10 mean bytes
     * 4 to 13.
     */
    void onData(ShellConnection connection, byte[] data, int offset, int length);

    /** Attached to a connection that has ended, the listener has it opened again. */
    boolean isAutoReconnect();

    void onShellOutput(ShellConnection connection, ShellOutput output);
}
