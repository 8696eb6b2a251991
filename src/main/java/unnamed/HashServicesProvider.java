/*
 * Caches lists of whisperlink service Descriptions in a SQLite table keyed by a hash string, with
 * each list stored as one serialized blob per row. open must run first to fill the shared database
 * field. Until then, or after close2, saving, purging and deleting log a warning and return early,
 * while the two lookups fail inside their try and report an empty list or false. Growth is bounded
 * by wiping the whole table, either when an insert hits a full database or when purgeIfOverLimit
 * finds more rows than allowed.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;

import com.amazon.whisperlink.service.Description;

import java.util.Collections;
import java.util.List;

import org.apache.thrift.TException;

public class HashServicesProvider extends SQLiteOpenHelper implements HashServicesStore {

    private static final String TAG_NAME = "AndroidHashServicesProvider";
    private static final String COLUMN_HASH = "hash";
    private static final String COLUMN_SERVICES = "services";

    private static final String[] PROJECTION = {COLUMN_HASH, COLUMN_SERVICES};

    /**
     * Set by open and cleared by close2; each method's behaviour before open depends on how it
     * handles this being null.
     */
    private SQLiteDatabase database;

    public HashServicesProvider(Context context) {
        super(context, "hashservices.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Because the hash column is the primary key, a second insert for the same hash fails with
        // a constraint error.
        database.execSQL("CREATE TABLE " + "hashservices" + " (" + COLUMN_HASH + " TEXT PRIMARY KEY" + "," + COLUMN_SERVICES + " BLOB )");
        // Caps the database file at 1,000,000 bytes, so inserts past that size raise
        // SQLiteFullException, which insertEntry handles.
        database.setMaximumSize(1000000);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Drops every stored row and rebuilds the table. insertEntry and purgeIfOverLimit call
        // this with 1, 1 to clear the cache, not only when the version changes.
        database.execSQL("DROP TABLE IF EXISTS " + "hashservices");
        onCreate(database);
    }


    /**
     * Returns the new row id, -1 for bad arguments or an unexpected error, and -2 when the hash is
     * already stored.
     */
    private long insertEntry(SQLiteDatabase database, String hash, byte[] services) {

        // Basic verification.
        if (database == null || StringUtil.isEmpty(hash) || services == null) {
            Log2.warning(TAG_NAME, "Fail to add one entry, invalid arguments");
            return -1;
        }

        ContentValues values = new ContentValues();
        values.put(COLUMN_HASH, hash);
        values.put(COLUMN_SERVICES, services);

        long result = -1;
        try {
            // CONFLICT_FAIL turns a duplicate hash into SQLiteConstraintException instead of
            // replacing the row, so the first list saved for a hash is kept.
            result = database.insertWithOnConflict("hashservices", null /* nullColumnHack */,
                    values, SQLiteDatabase.CONFLICT_FAIL);
        } catch (SQLiteFullException e) {
            Log2.warning(TAG_NAME, "Database is full, drop all the tables and recreate again");
            // Clears the whole cache before retrying the same insert once.
            onUpgrade(database, 1, 1);
            result = database.insertWithOnConflict("hashservices", null /* nullColumnHack */,
                    values, SQLiteDatabase.CONFLICT_FAIL);
        } catch (SQLiteConstraintException e) {
            // Check if the hash + services has been saved before, ignore the insertion.
            Log2.info(TAG_NAME, "Insertion conflict hit, ignore. hash=" + hash);
            result = -2;
        } catch (Exception e) {
            Log2.error(TAG_NAME, "Unknown SQLite database exception", e);
        }

        return result;
    }

    @Override
    public long saveServices(String hash, List<Description> serviceList) {
        byte[] servicesBlob = null;
        try {
            // A serialization failure returns -1 before the database is touched.
            servicesBlob = ServiceSerializer.serialize(serviceList);
        } catch (TException e) {
            Log2.error(TAG_NAME, "Failed to serialize services", e);
            return -1;
        }
        return insertEntry(database, hash, servicesBlob);
    }

    @Override
    public void purgeIfOverLimit(int entryLimit) {
        if (database == null) {
            Log2.warning(TAG_NAME, "Need to start the hash services provider first");
            return;
        }

        Cursor c = null;
        database.beginTransaction();
        try {
            c = database.query("hashservices", new String[]{COLUMN_HASH},
                    null, null, null, null, null);
            Log2.debug(TAG_NAME, "count of database=" + c.getCount());
            // Any count over the limit empties the table entirely rather than trimming it: with
            // entryLimit 100, a table of 101 rows ends with 0.
            if (c.getCount() > entryLimit) {
                onUpgrade(database, 1, 1);
            }
            // Marks the transaction for commit; if the query or the wipe throws, endTransaction in
            // the finally block rolls it back instead.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log2.error(TAG_NAME, "Fail to commit transaction to count and purge database", e);
        } finally {
            database.endTransaction();
            if (c != null) {
                c.close();
            }
        }
    }


    @Override
    public List<Description> loadServices(String hash) {

        Cursor c = null;
        try {
            c = database.query("hashservices", PROJECTION, COLUMN_HASH + "=?",
                    new String[]{hash}, null, null, null);

            if (c != null && c.moveToFirst()) {
                // Column 1 of PROJECTION is the services blob. A null or empty blob falls through
                // to the empty list.
                byte[] servicesBlob = c.getBlob(1);
                if (!(servicesBlob == null || servicesBlob.length == 0)) {
                    List<Description> list = null;
                    try {
                        list = ServiceSerializer.deserialize(servicesBlob);
                        return list;
                    } catch (TException e) {
                        Log2.error(TAG_NAME, "Failed to de-serialize services hash data", e);

                        // Since we can not read the data, just delete this record.
                        deleteEntry(hash);
                    }
                }
            }
        } catch (Exception e) {
            Log2.error(TAG_NAME, "Fail to query database", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // Returned for a missing row, an empty blob, unreadable data or a failed query.
        // Collections.EMPTY_LIST cannot be modified by callers.
        return Collections.EMPTY_LIST;
    }

    @Override
    public boolean hasServices(String hash) {
        Cursor c = null;
        try {
            c = database.query("hashservices", new String[]{COLUMN_HASH}, COLUMN_HASH + "=?",
                    new String[]{hash}, null, null, null);

            if (c != null && c.moveToFirst()) {
                // Column 0 is the hash itself, so a row found for this hash gives true unless that
                // stored hash is empty.
                String servicesBlob = c.getString(0);
                return !StringUtil.isEmpty(servicesBlob);
            }
        } catch (Exception e) {
            Log2.error(TAG_NAME, "Fail to query database", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return false;
    }

    public int deleteEntry(String hash) {
        if (database == null) {
            Log2.warning(TAG_NAME, "Failed to delete the hash, database is null.");
            return 0;
        }

        Log2.info(TAG_NAME, "Deleting entry with hash " + hash);
        // Returns the number of rows removed, which is 0 or 1 because hash is the primary key.
        return database.delete("hashservices", COLUMN_HASH + "=?", new String[]{hash});
    }

    public void open() {

        try {
            // Closing first means a repeated open replaces the handle instead of keeping the
            // earlier one.
            if (database != null) {
                close();
            }
            database = getWritableDatabase();
        } catch (Exception e) {
            Log2.error(TAG_NAME, "Failed to get the database", e);
        }
    }

    public void close2() {
        // Nulling the field after closing sends later calls down their not-started paths rather
        // than using a closed handle.
        close();
        database = null;
    }
}
