/*
 * One MediaInfo subtitle track; only src is required, and kind defaults to "subtitles".
 */
package co.solvaza.firestick.objects

import androidx.annotation.Keep

@Keep
data class SubtitleInfo(
    var src: String,
    var kind: String = "subtitles",
    var label: String = "",
    var srclang: String = ""
)
