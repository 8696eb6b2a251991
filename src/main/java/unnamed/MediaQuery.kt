package unnamed

import android.content.Context
import android.database.Cursor
import android.net.Uri
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Runs a MediaStore query and maps each row with [map]; a null cursor gives an empty list.
 */
fun <T> Context.query(
    uri: Uri,
    projection: Array<String>,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    map: (Cursor) -> T
): List<T> {
    val result = ArrayList<T>()
    // use closes the cursor even if map throws. A null cursor leaves the list empty.
    contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
        while (cursor.moveToNext()) {
            // map must read only the current row and must not move the cursor.
            result.add(map(cursor))
        }
    }
    return result
}

/** A duration in milliseconds as m:ss, or h:mm:ss from one hour on. */
fun formatDuration(durationMs: Long): String {
    // Example: 3,725,000 ms is 1 h 2 min 5 s, so "1:02:05"; 125,000 ms gives "2:05". Hours are not
    // wrapped, so 25 h shows as "25:...".
    val hours = TimeUnit.MILLISECONDS.toHours(durationMs)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
    return if (hours > 0) {
        // Locale.US keeps ASCII digits whatever the device language is.
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%d:%02d", minutes, seconds)
    }
}

/**
 * An id is exactly 11 letters, digits, '_' or '-'. Anything else gives no id.
 */
private val VIDEO_ID = Regex("[A-Za-z0-9_-]{11}")

/** The YouTube video id a page or resource URL names (watch?v=, /shorts/, or a player's docid=). */
private fun videoIdOf(url: String): String? {
    val uri = Uri.parse(url)
    val id = when {
        // A path that is neither /watch nor under /shorts/ falls back to docid, so a watch URL
        // without v gives null.
        uri.path?.endsWith("/watch") == true -> uri.getQueryParameter("v")
        uri.path?.startsWith("/shorts/") == true -> uri.lastPathSegment
        else -> uri.getQueryParameter("docid")
    }
    return id?.takeIf { VIDEO_ID.matches(it) }
}

/** True when a URL the YouTube page loads names a video. */
fun isVideoUrl(url: String): Boolean = videoIdOf(url) != null

/** The watch page URL of the video that [url] names. */
fun getVideoUrl(url: String): String = "https://m.youtube.com/watch?v=" + videoIdOf(url).orEmpty()
