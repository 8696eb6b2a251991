/*
 * Holds an Android Context so callers can start and stop discovery through DiscoveryHelper.
 * Results arrive through the nested listener as a discovery failure, a discovered player or a lost
 * player.
 */
package unnamed;

import android.content.Context;

public class DiscoveryController {
    private Context context;

    public DiscoveryController(Context context) {
        this.context = context;
    }

    public void startDiscovery(DiscoveryListener listener) {
        DiscoveryHelper.start(this.context, listener);
    }

    public void stopDiscovery() {
        DiscoveryHelper.stop();
    }

    public interface DiscoveryListener {
        void discoveryFailure();

        void playerDiscovered(Player player);

        void playerLost(Player player);
    }
}
