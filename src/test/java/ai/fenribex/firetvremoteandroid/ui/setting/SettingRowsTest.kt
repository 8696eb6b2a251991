/*
 * Opens SettingActivity and waits for its RecyclerView to hold 10 rows. It lays the list out at a
 * fixed size so that rows get view holders, then clicks rows by adapter position and reads the
 * intent each click starts. Rows 0 to 2 are checked by the class of the screen they open. The
 * other rows are compared by the URI or action of their intent, unwrapping a chooser where there
 * is one. Row 5 is not clicked.
 */
package ai.fenribex.firetvremoteandroid.ui.setting


import ai.fenribex.firetvremoteandroid.ui.directstore.DirectStoreActivity
import ai.fenribex.firetvremoteandroid.ui.store.StoreActivity
import ai.fenribex.firetvremoteandroid.ui.subscriptions.ManageSubscriptionActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PolicyUrls

/** Each settings row opens its screen or hands its intent to the system. */
@RunWith(RobolectricTestRunner::class)
class SettingRowsTest {
    @Test
    fun eachRowOpensItsScreenOrIntent() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val list = activity.viewbinding.rvSettings
        // the rows are built off the main thread
        val deadline = System.currentTimeMillis() + 5000
        // Polls for exactly 10 items for up to 5 s; if the count never reaches 10, the view-holder
        // lookups below throw on !!.
        while (list.adapter?.itemCount != 10 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Measuring and laying out by hand binds rows without a window; any row that is not laid
        // out makes findViewHolderForAdapterPosition return null, and the !! in click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 10000)
        fun click(row: Int): Intent {
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(activity).nextStartedActivity
        }
        // Returns the data URI of the wrapped EXTRA_INTENT when the intent is a chooser, and of
        // the intent itself otherwise.
        fun viewed(intent: Intent): String = (intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent).data.toString()
        val pkg = activity.packageName

        assertEquals(DirectStoreActivity::class.java.name, click(0).component?.className)
        assertEquals(ManageSubscriptionActivity::class.java.name, click(1).component?.className)
        assertEquals(StoreActivity::class.java.name, click(2).component?.className)
        assertEquals(PolicyUrls.faqUrl(), viewed(click(3)))
        assertTrue(viewed(click(4)).startsWith("https://play.google.com/store/apps/dev?id="))
        val email = click(6)
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:" + PolicyUrls.supportEmail(), email.data.toString())
        assertEquals("market://details?id=$pkg", viewed(click(7)))
        val share = click(8).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=$pkg"))
        assertEquals(PolicyUrls.privacyPolicyUrl(), viewed(click(9)))
    }
}
