/*
 * Serves media rows from a shared in-memory map: tests call add to put rows under a content URI,
 * and query returns those rows as a MatrixCursor. The map lives in the companion object, so rows
 * last as long as the class is loaded and every provider instance sees them. Nothing in this class
 * clears the map.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore

/**
 * Test helper: the phone's media store as a content provider under the "media" authority, answering
 * each query with the rows of [rows] for that content URI (only the asked-for columns).
 */
class FakeMediaStore : ContentProvider() {
    override fun onCreate() = true

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor {
        // With no projection, the cursor has only the _ID and DATA columns.
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val cursor = MatrixCursor(columns)
        // Each row supplies one value per requested column, null where the row lacks that key; a
        // URI with no rows yields an empty cursor.
        rows[uri].orEmpty().forEach { row -> cursor.addRow(columns.map { row[it] }) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        val rows = HashMap<Uri, MutableList<Map<String, String>>>()

        /**
         * Each row holds _ID, DATA and DISPLAY_NAME, where DISPLAY_NAME is the part of path after
         * its last slash, so /a/b/c.jpg gives c.jpg. extra is merged in last, so any of its keys
         * override these three.
         */
        fun add(uri: Uri, id: Int, path: String, extra: Map<String, String> = emptyMap()) {
            rows.getOrPut(uri) { ArrayList() }.add(
                mapOf(
                    MediaStore.MediaColumns._ID to id.toString(),
                    MediaStore.MediaColumns.DATA to path,
                    MediaStore.MediaColumns.DISPLAY_NAME to path.substringAfterLast('/')
                ) + extra
            )
        }
    }
}
