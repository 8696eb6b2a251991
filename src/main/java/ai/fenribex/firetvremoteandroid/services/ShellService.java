package ai.fenribex.firetvremoteandroid.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ConnectionListener;
import unnamed.ShellConnection;

/**
 * Bound service that holds the app's ADB shell connections to the TVs, one per host and port, so
 * they outlive the screens that use them.
 */
public class ShellService extends Service {
    private final Binder binder = new Binder();
    /**
     * Keyed by key(host, port) and guarded by its own monitor; close() is always called outside
     * that lock.
     */
    private final HashMap<String, ShellConnection> connections = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Connections are closed before the service goes, since the map dies with it.
        binder.stop();
        super.onDestroy();
    }

    private static String key(String host, int port) {
        // For example, "tv" and 5555 give "tv:5555"; the same host on another port is a separate
        // entry.
        return host + ":" + port;
    }

    /**
     * What the service hands to its clients.
     */
    public class Binder extends android.os.Binder {

        /**
         * The connection already held for host and port, or null.
         */
        public ShellConnection newConnection(String host, int port) {
            synchronized (connections) {
                return connections.get(key(host, port));
            }
        }

        /**
         * A new connection for host and port, held in place of any earlier one; the caller opens it.
         */
        public ShellConnection openConnection(String host, int port) {
            // Created outside the lock; only the map swap is synchronized.
            ShellConnection connection = new ShellConnection(host, port);
            ShellConnection previous;
            synchronized (connections) {
                previous = connections.put(key(host, port), connection);
            }
            // The replaced connection is closed after the lock is released, so a slow close blocks
            // no other caller.
            if (previous != null) {
                previous.close();
            }
            return connection;
        }

        /**
         * Adds the listener; it hears at once of a connection that is up, and a connection that
         * has ended is opened again for a listener that asks for it.
         */
        public void attach(ShellConnection connection, ConnectionListener listener) {
            // A null connection or listener is a no-op.
            if (connection == null || listener == null) {
                return;
            }
            // Added before the state check, so a connect that finishes after the check still
            // reaches the listener.
            connection.addListener(listener);
            if (connection.isConnected()) {
                listener.onConnectSuccess(connection);
            } else if (connection.isClosed() && listener.isAutoReconnect()) {
                // A connection that is neither connected nor closed is left alone.
                connection.open();
            }
        }

        /**
         * Takes the listener off the connection, which the service keeps.
         */
        public void restore(ShellConnection connection, ConnectionListener listener) {
            // A null connection is a no-op.
            if (connection != null) {
                connection.removeListener(listener);
            }
        }

        /**
         * Closes every connection.
         */
        public void stop() {
            ArrayList<ShellConnection> all;
            synchronized (connections) {
                // Copied and cleared under the lock, then closed outside it, so close callbacks
                // never run with the lock held or during iteration.
                all = new ArrayList<>(connections.values());
                connections.clear();
            }
            for (ShellConnection connection : all) {
                connection.close();
            }
        }

        /**
         * Closes and drops the connection to host and port.
         */
        public void disconnect(String host, int port) {
            ShellConnection connection;
            synchronized (connections) {
                // Removed under the lock, so a concurrent caller cannot close the same connection
                // twice.
                connection = connections.remove(key(host, port));
            }
            if (connection != null) {
                connection.close();
            }
        }
    }
}
