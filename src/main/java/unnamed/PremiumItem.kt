package unnamed

/** The settings screen's premium row: whether the user has premium. */
data class PremiumItem(val isPremium: Boolean)
