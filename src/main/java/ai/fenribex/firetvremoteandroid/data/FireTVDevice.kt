/*
 * Mutable device record with selection and connection flags. checkValidItem accepts it only when
 * name and host are both non-empty. handleError builds a listener that calls get on the finished
 * future and logs "Done" or "Error" with the given message.
 */
package ai.fenribex.firetvremoteandroid.data

import androidx.annotation.Keep
import unnamed.AppUtils
import unnamed.Player

@Keep
data class FireTVDevice(
    var id: String = "",
    var host: String = "",
    var name: String = "",
    var isSelected: Boolean = false,
    var isBeingOnConnected: Boolean = false,
) {
    fun checkValidItem(): Boolean {
        return (this.name != "" && this.host != "")
    }

    fun handleError(msg: String): Player.FutureListener<Void> {
        return Player.FutureListener { future ->
            try {
                future.get()
                AppUtils.log("Done: $msg")
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.log("Error: $msg")
            }
        }
    }


}
