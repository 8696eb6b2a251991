/*
 * Static provider of AppDatabase for the dependency graph.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.database.AppDatabase;

import android.app.Application;

import dagger.internal.Preconditions;

/** Dagger-generated provider of the AppDatabase that AppModule makes. */
public final class AppDatabaseFactory {
    private AppDatabaseFactory() {
    }

    public static AppDatabase provide(AppModule module, Application application) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideDatabase(application));
    }
}
