/*
 * Drives the settings screen of the running application through two billing states and checks what
 * each one shows. Each test lets the main looper drain so the application's start work finishes,
 * builds the activity, and drains again so the activity's own posted work runs. Purchases recorded
 * through BillingClient's test hooks outlast a single test, so the @After hook clears them after
 * every test; without it, the lifetime purchase from the premium test would carry into the unpaid
 * test.
 */
package ai.fenribex.firetvremoteandroid.application


import ai.fenribex.firetvremoteandroid.ui.setting.SettingActivity
import android.os.Looper
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An unpaid user sees the ads and can't buy from the store stand-in; a purchase the test records makes the user premium and the ads go. */
@RunWith(RobolectricTestRunner::class)
class PremiumAndAdsTest {
    /**
     * A getter rather than a stored value, so each read returns the application Robolectric built
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @After
    fun forgetPurchases() = BillingClient.clearPurchasesForTest()

    private fun openSettings(): SettingActivity {
        // the app's start ends first: remote config (ad unit ids, product ids) and billing
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun unpaidUserSeesAdsAndAPurchaseFlowEndsUnpaid() {
        val activity = openSettings()
        val banner = activity.viewbinding.viewAds.getChildAt(0) as AdView
        assertEquals("Ad", (banner.getChildAt(0) as TextView).text.toString())
        val billing = app.billingClientManager
        // The !! and first() throw if the product details have not loaded or hold no "lifetime"
        // product, so the looper drain inside openSettings has to run first.
        val lifetime = billing.productDetails.value!!.first { it.skuDetails.productId == "lifetime" }
        billing.launchBillingFlow(activity, lifetime, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(billing.isPurchased())
        assertFalse(activity.appManager.isPremium())
    }

    @Test
    fun purchaseRecordedByTheTestMakesThePremiumPathRun() {
        // The purchase is recorded and the billing manager reloaded before the screen opens, so
        // the screen reads the premium state while it builds and viewAds is expected to stay
        // empty.
        BillingClient.markPurchasedForTest("lifetime")
        app.billingClientManager.reload()
        val activity = openSettings()
        assertTrue(app.billingClientManager.isPurchased())
        assertTrue(activity.appManager.isPremium())
        assertEquals(0, activity.viewbinding.viewAds.childCount)
    }
}
