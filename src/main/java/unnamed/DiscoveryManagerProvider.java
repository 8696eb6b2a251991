/*
 * Supplies a DiscoveryManager from the module's provider method and fails the null check if that
 * method returns null.
 */
package unnamed;

import android.app.Application;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.internal.Preconditions;

public final class DiscoveryManagerProvider implements DiscoveryManagerFactory{

	public static DiscoveryManager createDiscoveryManager(AppModule config, Application app) {
		return Preconditions.checkNotNullFromProvides(config.provideDiscoveryManager(app));
	}
}
