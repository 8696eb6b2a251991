/*
 * Pairs a list of permission names with a callback that takes one Boolean.
 */
package co.solvaza.library.managers

import androidx.annotation.Keep

@Keep
data class PermissionRequest(
    val permissionList: List<String>,
    val callback: (Boolean) -> Unit
)
