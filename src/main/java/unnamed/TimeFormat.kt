package unnamed

/** Periods and product titles as the paywall shows them. */
object TimeFormat {
    private val UNITS = mapOf('D' to "day", 'W' to "week", 'M' to "month", 'Y' to "year")

    /** An ISO-8601 period in words: "P3D" gives "3 days", "P1W" gives "1 week"; "" stays "". */
    fun formatTrialPeriod(period: String): String =
        Regex("(\\d+)([DWMY])").findAll(period).joinToString(" ") {
            // Every number-unit pair in the period counts: "P1Y2M" gives "1 year 2 months".
            val count = it.groupValues[1].toInt()
            // getValue cannot fail, because the regex admits only the four map keys.
            val unit = UNITS.getValue(it.groupValues[2][0])
            "$count $unit" + if (count == 1) "" else "s"
        }

    /** A store title without the app name that the store appends in brackets: "Monthly (App)" gives "Monthly". */
    fun formatDisplayName(name: String): String = name.substringBefore(" (").trim()
}
