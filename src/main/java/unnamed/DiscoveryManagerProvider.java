package unnamed;

import android.app.Application;

import com.connectsdk.discovery.DiscoveryManager;

public final class DiscoveryManagerProvider implements DiscoveryManagerFactory{

	public static DiscoveryManager createDiscoveryManager(ConnectSdkConfig config, Application app) {
		// The manager comes entirely from the config, and this method only returns it.
		return ProvisionChecks.checkNotNull(config.getManagerConfig(app));
	}
}
