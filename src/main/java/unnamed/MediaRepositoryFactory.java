/*
 * Builds the Repository for the injection graph through AppModule.provideRepository.
 * checkNotNullFromProvides throws instead of handing a null repository to the classes that depend
 * on it.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.database.MyDao;

import android.app.Application;

import dagger.internal.Preconditions;

/** Dagger-generated provider of the Repository that AppModule makes. */
public final class MediaRepositoryFactory {
    private MediaRepositoryFactory() {
    }

    public static Repository provide(AppModule module, MyDao dao, AppPreferences preferences, FireTVManager fireTVManager, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideRepository(dao, preferences, fireTVManager, application));
    }
}
