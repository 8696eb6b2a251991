package unnamed;

import android.app.Application;

import dagger.internal.Preconditions;

/** Dagger-generated provider of the AdsManager that AppModule makes. */
public final class AdsManagerFactory {
    private AdsManagerFactory() {
    }

    public static AdsManager provide(AppModule module, Application application) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideAdsManager(application));
    }
}
