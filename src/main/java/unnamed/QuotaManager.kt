package unnamed

import android.app.Application
import com.google.gson.JsonElement
import java.util.Calendar

/**
 * Daily quotas of the features an unpaid user may use a limited number of times a day (e.g.
 * quota_remote_control, quota_cast_app). The limits come from remote config daily_quota_limit
 * (setQuota); the count of each key is kept in the preferences and starts again on a new day.
 */
class QuotaManager(private val application: Application) {
    private val limits = HashMap<String, Int>()

    fun setQuota(key: String, limit: Int) {
        // limits is a plain HashMap, so every access goes through its lock.
        synchronized(limits) { limits[key] = limit }
    }

    /** Whether one more use of the key fits today's limit; a key without a limit is not limited. */
    fun hasQuota(key: String): Boolean {
        // An explicit limit of 0 blocks every use; a key with no limit allows every use.
        val limit = limitOf(key) ?: return true
        return usedToday(key) < limit
    }

    /** Counts one use of the key today. */
    fun record(key: String) {
        // The day is stamped on every use, so the first use on a new day restarts the count at 1.
        AppUtils.getPreferences(application).edit()
            .putInt(COUNT + key, usedToday(key) + 1)
            .putLong(DAY + key, System.currentTimeMillis())
            .apply()
    }

    private fun usedToday(key: String): Int {
        val preferences = AppUtils.getPreferences(application)
        // A key never used has day 0, which is never today, so it counts 0.
        return if (isToday(preferences.getLong(DAY + key, 0L))) preferences.getInt(COUNT + key, 0) else 0
    }

    /** Whether the time falls on today's local date. */
    private fun isToday(time: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        // Local calendar dates are compared, so counts reset at local midnight, not 24 h after the
        // first use.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    /** The limit set from remote config, else the one in the config's defaults. */
    private fun limitOf(key: String): Int? = synchronized(limits) { limits[key] } ?: try {
        // Parsed again on each call for a key with no set limit. A missing key or unreadable JSON
        // gives null, so the key is unlimited.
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
