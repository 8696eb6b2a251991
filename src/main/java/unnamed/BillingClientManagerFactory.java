/*
 * Obtains the BillingClientManager from AppModule for the given application, through a static
 * method only.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Preconditions;

/** Dagger-generated provider of the BillingClientManager that AppModule makes. */
public final class BillingClientManagerFactory {
    private BillingClientManagerFactory() {
    }

    public static BillingClientManager provide(AppModule module, Application application) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideBillingClientManager(application));
    }
}
