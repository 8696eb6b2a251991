package ai.fenribex.firetvremoteandroid.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import unnamed.AppUtils
import io.reactivex.Single

/**
 * A remote device remembered in the local database.
 *
 * @property host The host of the `CachedRemoteDevice`.
 * @property friendlyName The friendly name of the `CachedRemoteDevice`.
 * @property deviceVersion The device version of the `CachedRemoteDevice`.
 */
@Keep
@Entity
data class CachedRemoteDevice(
    @PrimaryKey val host: String, val friendlyName: String, val deviceVersion: String
) {

    /**
     * Checks whether any of the known remote ports is open on the host.
     *
     * @return `true` if at least one of the ports is open.
     */
    fun checkValid() = Single.zip(
        AppUtils.checkPortOpen(host, 8002),
        AppUtils.checkPortOpen(host, 8001),
        AppUtils.checkPortOpen(host, 55000)
    ) { p1, p2, p3 -> p1 || p2 || p3 }
}
