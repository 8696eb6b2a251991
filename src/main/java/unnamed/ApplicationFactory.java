package unnamed;

import android.app.Application;

public final class ApplicationFactory implements DiscoveryManagerFactory {
	/**
	 * Wraps the config's billing client manager for this application via CrosstownIntentKey.
	 */
	public static BillingClientManager create(ConnectSdkConfig config, Application application) {
		return CrosstownIntentKey.createDiscoveryManager(config.createBillingClientManager(application));
	}
}
