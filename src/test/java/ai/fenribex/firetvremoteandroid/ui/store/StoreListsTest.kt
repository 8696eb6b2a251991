/*
 * Opens StoreActivity and ManageSubscriptionActivity on the running application and checks the
 * lists they build from the billing products. Each test drains the main looper before building the
 * screen and again after it, so both the start-up work and the screen's own posted work finish.
 * The Store screen is expected to show three rows and non-empty terms text. Manage subscription is
 * expected to show two rows with their price texts, no crown drawable in the toolbar, the
 * no-active-subscriptions label gone and the cancel button enabled.
 */
package ai.fenribex.firetvremoteandroid.ui.store

import ai.fenribex.firetvremoteandroid.databinding.ActivityManageSubcriptionBinding
import ai.fenribex.firetvremoteandroid.ui.subscriptions.ManageSubscriptionActivity
import ai.fenribex.firetvremoteandroid.R
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Store and Manage subscription screens list the billing service's products (the stand-in's three: two subscriptions, one lifetime), each subscription with its price and period. */
@RunWith(RobolectricTestRunner::class)
class StoreListsTest {
    private fun idle() {
        // the app's start ends first: remote config (product ids) and billing
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun storeListsEveryProductWithTheTerms() {
        idle()
        val store = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        idle()
        assertEquals(3, store.viewbinding.rvSkus.adapter!!.itemCount)
        assertTrue(store.viewbinding.layoutTermPolicy.txtTermContent.text.isNotEmpty())
    }

    @Test
    fun manageSubscriptionListsOnlyTheSubscriptions() {
        idle()
        val screen = Robolectric.buildActivity(ManageSubscriptionActivity::class.java).setup().get()
        idle()
        with(screen.viewbinding as ActivityManageSubcriptionBinding) {
            assertEquals(2, listView.adapter!!.itemCount)
            // Prices are read from the child views, so only rows the list has laid out are
            // counted, and the expected list follows row order.
            val prices = (0 until listView.childCount).map { listView.getChildAt(it).findViewById<TextView>(R.id.tvSkuPrice)!!.text.toString() }
            assertEquals(listOf("$2.99 /week", "$7.99 /month"), prices)
            assertNull("no crown: the screen handles none", toolbar.findViewById<ImageView>(R.id.secondRightView)!!.drawable)
            assertEquals(View.GONE, txtNoActiveSubs.visibility)
            assertTrue(btnCancelSubscription.isEnabled)
        }
    }
}
