package unnamed;

import ai.fenribex.firetvremoteandroid.ui.setting.SettingActivity;

/** Hilt-generated entry point that injects SettingActivity. */
public interface SettingComponent {
    /**
     * Hilt calls this to fill SettingActivity's injected fields when the activity is created.
     */
    void inject(SettingActivity instance);
}
