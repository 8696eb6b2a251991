/*
 * Gets the MyDao from AppModule.provideDao for the given AppDatabase. checkNotNullFromProvides
 * throws if the module returns null.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.database.AppDatabase;
import ai.fenribex.firetvremoteandroid.database.MyDao;

import dagger.internal.Preconditions;

/** Dagger-generated provider of the MyDao that AppModule makes. */
public final class MyDaoFactory {
    private MyDaoFactory() {
    }

    public static MyDao provide(AppModule module, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideDao(database));
    }
}
