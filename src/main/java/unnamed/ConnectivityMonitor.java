/*
 * Tracks whether any network with internet capability is up and reports each change to a listener.
 * The constructor registers a network callback, and both onAvailable and onLost go through
 * updateState into refreshConnectivity. refreshConnectivity rescans all networks, using the
 * callback's flag for the network that changed and a live capability query for the others.
 * isOnline runs the same scan without an override. shutdown unregisters the callback so no further
 * changes reach the listener.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import kotlin.jvm.internal.Intrinsics;
import coil.network.NetworkObserver;

final class ConnectivityMonitor implements NetworkObserver {

    private final ConnectivityManager connectivityManager;
    private final NetworkObserver.Listener listener;
    private final ConnectivityManager.NetworkCallback callback;


    public ConnectivityMonitor(ConnectivityManager connectivityManager, NetworkObserver.Listener listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
        this.callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                updateState(ConnectivityMonitor.this, network, true);
            }

            @Override
            public void onLost(Network network) {
                updateState(ConnectivityMonitor.this, network, false);
            }
        };

        // Registration happens inside the constructor, so callbacks can arrive as soon as the
        // monitor exists. The request asks for the same capability 12 that hasInternetCapability
        // tests.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), this.callback);
    }


    /**
     * Static bridge used by the anonymous callback to reach the private refresh method.
     */
    public static final void updateState(ConnectivityMonitor monitor, Network network, boolean connected) {
        monitor.refreshConnectivity(network, connected);
    }


    private final boolean hasInternetCapability(Network network) {
        NetworkCapabilities caps = this.connectivityManager.getNetworkCapabilities(network);

        // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
        return caps != null && caps.hasCapability(12);
    }


    private final void refreshConnectivity(Network network, boolean connected) {
        boolean hasInternet = false;

        for (Network network1 : this.connectivityManager.getAllNetworks()) {
            // For the network named by the callback, the passed flag replaces the capability
            // query. For example, on onLost the lost network counts as offline even if
            // getAllNetworks still lists it with capabilities.
            boolean candidateConnected = Intrinsics.areEqual(network1, network) ? connected : hasInternetCapability(network1);

            if (candidateConnected) {
                hasInternet = true;
                break;
            }
        }

        // Called on every callback, even when the overall online state has not changed. With no
        // networks at all, it reports false.
        this.listener.onConnectivityChange(hasInternet);
    }

    @Override
    public boolean isOnline() {
        boolean hasInternet = false;

        for (Network network : this.connectivityManager.getAllNetworks()) {
            if (hasInternetCapability(network)) {
                hasInternet = true;
                break;
            }
        }

        return hasInternet;
    }


    @Override
    public void shutdown() {
        this.connectivityManager.unregisterNetworkCallback(this.callback);
    }
}
