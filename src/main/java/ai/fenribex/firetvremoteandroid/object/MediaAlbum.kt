/*
 * Pairs an album name with its mutable list of media items.
 */
package ai.fenribex.firetvremoteandroid.`object`

import ai.fenribex.firetvremoteandroid.data.MediaItem
import androidx.annotation.Keep

@Keep
data class MediaAlbum(
    val name: String,
    val mediaList: ArrayList<MediaItem>
)
