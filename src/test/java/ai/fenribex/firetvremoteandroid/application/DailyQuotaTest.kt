package ai.fenribex.firetvremoteandroid.application


import android.os.Looper
import android.text.format.DateUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppUtils

/** The daily quota an unpaid user spends: the remote limit (quota_cast_app 3) runs out, and a new day starts it again. */
@RunWith(RobolectricTestRunner::class)
class DailyQuotaTest {
    @Test
    fun spendExhaustAndNewDay() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // the remote config fetch ends: MyApplication sets the limits of daily_quota_limit
        shadowOf(Looper.getMainLooper()).idle()
        val quota = app.quotaManager
        // Three records use up a limit of 3, and the check before each record must still pass.
        repeat(3) {
            assertTrue(quota.hasQuota("quota_cast_app"))
            quota.record("quota_cast_app")
        }
        assertFalse(quota.hasQuota("quota_cast_app"))
        // Quotas are counted per key, so spending quota_cast_app leaves quota_remote_control
        // untouched.
        assertTrue(quota.hasQuota("quota_remote_control"))
        // the count was kept yesterday
        AppUtils.getPreferences(app).edit()
            .putLong("QUOTA_DAY_quota_cast_app", System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS).apply()
        // With the stored day one full day back, the count is stale and the quota is full again.
        assertTrue(quota.hasQuota("quota_cast_app"))
    }
}
