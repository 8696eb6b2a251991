/*
 * Obtains the AnalyticsManager from AppModule.provideAnalyticsManager for the application; provide
 * is static and the constructor private.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Preconditions;

/** Dagger-generated provider of the AnalyticsManager that AppModule makes. */
public final class CastSessionManagerFactory {
    private CastSessionManagerFactory() {
    }

    public static AnalyticsManager provide(AppModule module, Application application) {
        // Null from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsManager(application));
    }
}
