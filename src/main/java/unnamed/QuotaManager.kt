package unnamed

import android.app.Application
import android.text.format.DateUtils
import com.google.gson.JsonElement

/**
 * Daily quotas of the features an unpaid user may use a limited number of times a day (e.g.
 * quota_remote_control, quota_cast_app). The limits come from remote config daily_quota_limit
 * (setQuota); the count of each key is kept in the preferences and starts again on a new day.
 */
class QuotaManager(private val application: Application) {
    private val limits = HashMap<String, Int>()

    fun setQuota(key: String, limit: Int) {
        synchronized(limits) { limits[key] = limit }
    }

    /** Whether one more use of the key fits today's limit; a key without a limit is not limited. */
    fun hasQuota(key: String): Boolean {
        val limit = limitOf(key) ?: return true
        return usedToday(key) < limit
    }

    /** Counts one use of the key today. */
    fun record(key: String) {
        AppUtils.getPreferences(application).edit()
            .putInt(COUNT + key, usedToday(key) + 1)
            .putLong(DAY + key, System.currentTimeMillis())
            .apply()
    }

    private fun usedToday(key: String): Int {
        val preferences = AppUtils.getPreferences(application)
        return if (DateUtils.isToday(preferences.getLong(DAY + key, 0L))) preferences.getInt(COUNT + key, 0) else 0
    }

    /** The limit set from remote config, else the one in the config's defaults. */
    private fun limitOf(key: String): Int? = synchronized(limits) { limits[key] } ?: try {
        AppUtils.parseJsonObject<JsonElement>(RemoteConfig.INSTANCE.dailyQuotaLimit.second.toString())[key]?.asInt
    } catch (e: Exception) {
        AppUtils.logException(e)
        null
    }

    private companion object {
        const val COUNT = "QUOTA_COUNT_"
        const val DAY = "QUOTA_DAY_"
    }
}
