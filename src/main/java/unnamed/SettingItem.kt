package unnamed

/** A settings row: its name, icon and what it does. */
data class SettingItem(val name: String, val iconRes: Int, val type: SettingItemType)
