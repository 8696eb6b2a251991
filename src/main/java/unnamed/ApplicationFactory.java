/*
 * Static factory that asks the given AppModule for a BillingClientManager built from the
 * Application, rejecting a null result.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Preconditions;

public final class ApplicationFactory implements DiscoveryManagerFactory {
	public static BillingClientManager create(AppModule config, Application application) {
		return Preconditions.checkNotNullFromProvides(config.provideBillingClientManager(application));
	}
}
