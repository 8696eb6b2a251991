/*
 * Records a DsSetting tracking event, then opens the activity's premium screen with the source
 * "settings".
 */
package ai.fenribex.firetvremoteandroid.ui.setting

import ai.fenribex.firetvremoteandroid.management.DsSetting
import unnamed.EventTracker

class OpenSettingsHandler(private val activity: SettingActivity) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        EventTracker.track(DsSetting())
        activity.showPremiumScreen("settings")
    }
}
