/*
 * Settings for an update prompt; by default both the popup and the forced update are off.
 */
package co.solvaza.library.objects

import androidx.annotation.Keep

@Keep
data class ForceUpdateModel(
    var isShowPopup: Boolean = false,
    var isForceUpdate: Boolean = false,
    var version: Int = 1,
    var url: String = "https://play.google.com",
) {
    companion object
}
