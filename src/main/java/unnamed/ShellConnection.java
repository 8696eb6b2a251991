/*
 * Keeps one TV shell session as a state machine guarded by the object's monitor. open() moves from
 * IDLE or CLOSED to CONNECTING and starts a reader thread. run() signs in and reads until the
 * stream ends, and close() only sets a flag and closes handles. Listeners hear onConnectFail or
 * onConnectSuccess, then onData and onShellOutput per chunk, then onConnected or
 * notifyStreamFailed. Writes go through their own single-thread executor.
 */
package unnamed;

import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbStream;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One ADB connection to a TV (host, port) with an interactive "shell:" stream: open() signs in
 * with the app's key on a background thread, send() writes command lines, and everything the
 * shell prints goes to the attached listeners.
 */
public final class ShellConnection {
    /**
     * Bounds only the socket connect in run().
     */
    private static final int CONNECT_TIMEOUT_MS = 5000;

    /**
     * open() can start again from IDLE or CLOSED, never from CONNECTING or CONNECTED.
     */
    private static final int IDLE = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final String host;
    private final int port;
    /**
     * Copy-on-write, so a listener may add or remove listeners from inside a callback while run()
     * iterates.
     */
    private final CopyOnWriteArrayList<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * One thread, so writes reach the stream in the order send() was called.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    /**
     * Replaced on each open(), so a reconnect starts with empty accumulated output.
     */
    private ShellOutput output;
    private int state = IDLE;
    /**
     * Set by close(). run() reads it to drop a connection that came up after close(), and to
     * choose onConnected over notifyStreamFailed at the end.
     */
    private boolean closing;
    private Socket socket;
    private AdbConnection adbConnection;
    private AdbStream stream;

    public ShellConnection(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * Locked because run() changes state on its own thread.
     */
    public synchronized boolean isConnected() {
        return state == CONNECTED;
    }

    public synchronized boolean isClosed() {
        return state == CLOSED;
    }

    public void addListener(ConnectionListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    /**
     * Connects unless a connection is already up or under way; the outcome reaches the listeners.
     */
    public void open() {
        synchronized (this) {
            if (state == CONNECTING || state == CONNECTED) {
                return;
            }
            // Claimed inside the lock, so two open() calls at once start only one thread.
            state = CONNECTING;
            closing = false;
            output = new ShellOutput();
        }
        Thread thread = new Thread(this::run, "ShellConnection " + host + ":" + port);
        // A daemon thread, so a read still blocked does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Queues one write of the shell stream; while not connected the text is dropped.
     */
    public void send(String command) {
        // Nothing is appended, so a command meant to run has to carry its own newline.
        final byte[] bytes = command.getBytes(StandardCharsets.UTF_8);
        writer.execute(() -> {
            AdbStream target;
            synchronized (this) {
                // The state is checked when the write runs, not when it was queued. Text queued
                // before CONNECTED is lost.
                target = state == CONNECTED ? stream : null;
            }
            if (target == null) {
                return;
            }
            try {
                target.write(bytes);
            } catch (Exception e) {
                // A failed write changes no state and tells no listener.
                e.printStackTrace();
            }
        });
    }

    /**
     * Closes the link from this side; the listeners hear onConnected once the shell stream ends.
     */
    public void close() {
        synchronized (this) {
            if (state == IDLE || state == CLOSED) {
                return;
            }
            // Set before the handles are closed, so run() sees it when its read or connect fails.
            closing = true;
        }
        // Closing the stream, ADB connection and socket ends run()'s connect or read. run() then
        // makes the final callbacks.
        closeQuietly();
    }

    private void run() {
        AdbStream shell;
        try {
            // A missing host fails the same way a network error does: CLOSED, then onConnectFail.
            if (host == null || host.isEmpty()) {
                throw new IOException("No host to connect to");
            }
            RsaKeys keys = null;
            // Listeners are asked in the order they were added; the first non-null key pair is
            // used.
            for (ConnectionListener listener : listeners) {
                keys = listener.readCryptoConfig2(this);
                if (keys != null) {
                    break;
                }
            }
            if (keys == null) {
                throw new IOException("No ADB key pair");
            }
            Socket s = new Socket();
            synchronized (this) {
                // Stored before connecting, so close() can close the socket while the connect is
                // still waiting.
                socket = s;
            }
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            AdbConnection adb = AdbConnection.create(s, keys.getCrypto());
            synchronized (this) {
                adbConnection = adb;
            }
            // Waits until the TV accepts the key (its user allows this phone the first time).
            adb.connect();
            shell = adb.open("shell:");
            synchronized (this) {
                // Example: close() runs while adb.connect() waits, and the TV accepts anyway. The
                // throw here sends listeners onConnectFail instead of onConnectSuccess.
                if (closing) {
                    throw new IOException("Closed while connecting");
                }
                stream = shell;
                state = CONNECTED;
            }
        } catch (Exception e) {
            // State becomes CLOSED only after the handles are closed, so a new open() then starts
            // clean.
            closeQuietly();
            synchronized (this) {
                state = CLOSED;
            }
            for (ConnectionListener listener : listeners) {
                listener.onConnectFail(this);
            }
            return;
        }
        // Callbacks run outside the lock on the reader thread; a listener that blocks stalls
        // reading.
        for (ConnectionListener listener : listeners) {
            listener.onConnectSuccess(this);
        }
        Exception failure = null;
        try {
            while (true) {
                // Blocks for the next chunk. The loop ends only by an exception, including one
                // that close() causes.
                byte[] data = shell.read();
                output.append(data, 0, data.length);
                for (ConnectionListener listener : listeners) {
                    listener.onData(this, data, 0, data.length);
                    // onData gets only the new bytes; onShellOutput gets everything the shell has
                    // printed since open().
                    listener.onShellOutput(this, output);
                }
            }
        } catch (Exception e) {
            failure = e;
        }
        boolean closedHere;
        synchronized (this) {
            // Read with the state change in one lock, so a close() after this point no longer
            // changes which callback is made.
            closedHere = closing;
            state = CLOSED;
            stream = null;
        }
        closeQuietly();
        for (ConnectionListener listener : listeners) {
            if (closedHere) {
                // close() was called here, so the read failure counts as a normal end and is not
                // passed on.
                listener.onConnected(this);
            } else {
                listener.notifyStreamFailed(this, failure);
            }
        }
    }

    /**
     * Copies the handles under the lock but closes them outside it, so a slow close does not hold
     * up isConnected or send.
     */
    private void closeQuietly() {
        AdbStream s;
        AdbConnection adb;
        Socket sock;
        synchronized (this) {
            s = stream;
            adb = adbConnection;
            sock = socket;
        }
        try {
            if (s != null) {
                s.close();
            }
            if (adb != null) {
                adb.close();
            }
            if (sock != null) {
                sock.close();
            }
        } catch (IOException ignored) {
        }
    }
}
