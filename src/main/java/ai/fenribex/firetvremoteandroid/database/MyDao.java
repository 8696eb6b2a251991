/*
 * Suspending Room accessors for the cached device table: one loads every row, and the other
 * inserts a row, replacing any existing row that has the same primary key.
 */
package ai.fenribex.firetvremoteandroid.database;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

@Keep
@Dao
public interface MyDao {
    /**
     * The query has no ORDER BY, so callers cannot rely on the order of the returned rows.
     */
    @Query("select * from CachedRemoteDevice")
    Object getAllCachedDevices(Continuation<? super List<CachedRemoteDevice>> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertCachedRemoteDevice(CachedRemoteDevice cachedRemoteDevice, Continuation<? super Unit> continuation);
}
