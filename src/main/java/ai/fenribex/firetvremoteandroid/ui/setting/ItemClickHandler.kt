/*
 * Forwards each tapped setting row's type to SettingActivity.handleItemClick.
 */
package ai.fenribex.firetvremoteandroid.ui.setting

import unnamed.SettingItemType

class ItemClickHandler(private val activity: SettingActivity) : (SettingItemType) -> Unit {

    override fun invoke(type: SettingItemType) {
        activity.handleItemClick(type)
    }
}
