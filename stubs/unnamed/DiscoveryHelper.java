// Stand-in for the Amazon Fling SDK's player discovery (the SDK is not served): it finds the
// Fire TVs by the means Android has here, NSD, from their WhisperPlay service "<name>:<id>".
package unnamed;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

/**
 * Discovers WhisperPlay services with NSD and reports each resolved one as a Player; one
 * discovery runs at a time.
 */
public final class DiscoveryHelper {
    static final String SERVICE_TYPE = "_amzn-wplay._tcp.";

    private static NsdManager nsdManager;
    private static NsdManager.DiscoveryListener discoveryListener;

    private DiscoveryHelper() {
    }

    public static synchronized void start(Context context, DiscoveryController.DiscoveryListener listener) {
        stop();
        NsdManager manager = (NsdManager) context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
        NsdManager.DiscoveryListener discovery = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                listener.discoveryFailure();
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
            }

            @Override
            public void onServiceFound(NsdServiceInfo service) {
                manager.resolveService(service, new NsdManager.ResolveListener() {
                    @Override
                    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                    }

                    @Override
                    public void onServiceResolved(NsdServiceInfo serviceInfo) {
                        Player player = toPlayer(serviceInfo);
                        if (player != null) {
                            listener.playerDiscovered(player);
                        }
                    }
                });
            }

            @Override
            public void onServiceLost(NsdServiceInfo service) {
                Player player = toPlayer(service);
                if (player != null) {
                    listener.playerLost(player);
                }
            }
        };
        nsdManager = manager;
        discoveryListener = discovery;
        manager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discovery);
    }

    public static synchronized void stop() {
        if (nsdManager != null && discoveryListener != null) {
            try {
                nsdManager.stopServiceDiscovery(discoveryListener);
            } catch (IllegalArgumentException ignored) {
                // that discovery had already ended
            }
        }
        nsdManager = null;
        discoveryListener = null;
    }

    /** "<name>:<id>" gives Player(id, name); a service name without both parts is not a player. */
    private static Player toPlayer(NsdServiceInfo info) {
        String[] parts = info.getServiceName().split(":");
        if (parts.length < 2 || parts[0].isEmpty() || parts[1].isEmpty()) {
            return null;
        }
        return new Player(parts[1], parts[0]);
    }
}
