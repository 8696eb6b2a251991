/*
 * Gson wrapper holding the app list, empty by default.
 */
package ai.fenribex.firetvremoteandroid.data

import androidx.annotation.Keep

@Keep
data class AppsResponse(
    val apps: List<AppInfoItem> = arrayListOf()
)
