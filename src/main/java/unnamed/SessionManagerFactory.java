package unnamed;

import android.app.Application;

import dagger.internal.Preconditions;

/** Dagger-generated provider of the QuotaManager that AppModule makes. */
public final class SessionManagerFactory {
    private SessionManagerFactory() {
    }

    public static QuotaManager provide(AppModule module, Application application) {
        // Throws rather than pass on a null QuotaManager from provideQuotaManager.
        return Preconditions.checkNotNullFromProvides(module.provideQuotaManager(application));
    }
}
