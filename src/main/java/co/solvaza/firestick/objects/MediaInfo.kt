/*
 * Describes one media item, with an optional poster and SubtitleInfo tracks; noreplay defaults to
 * true.
 */
package co.solvaza.firestick.objects

import androidx.annotation.Keep

@Keep
data class MediaInfo(
    var title: String,
    var description: String,
    var type: String,
    var poster: String? = null,
    var noreplay: Boolean = true,
    var tracks: List<SubtitleInfo>? = null
)
