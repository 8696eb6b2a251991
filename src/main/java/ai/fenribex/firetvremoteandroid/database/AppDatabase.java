/*
 * Builds the Room database kept in the file "firetv.db", whose single table holds
 * CachedRemoteDevice rows that are read and written through MyDao.
 */
package ai.fenribex.firetvremoteandroid.database;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Keep
@Database(entities = { CachedRemoteDevice.class, }, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final AppDatabase buildDatabase(Context context) {
            // Each call creates a new instance from the application context. When the schema
            // version changes without a migration, Room drops and recreates the tables, so cached
            // devices are discarded.
            AppDatabase database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "firetv.db").fallbackToDestructiveMigration().build();
            return database;
        }
    }

    public abstract MyDao myDao();
}
