/*
 * Base for activities bound to a ViewBinding of type T, giving every screen shared navigation
 * helpers. showPremiumScreen passes paywall requests to openDirectStore with the ads flag false.
 * openDirectStore builds an Intent for DirectStoreActivity with the store mode, ad and launch
 * flags and an optional condition, then starts it from a main-thread coroutine. onCreate hides the
 * media controller fragment, and setMediaControllerVisible later shows or hides it unless
 * isFragmentLocked is set. The remaining helpers show the device connection and not-supported
 * dialogs.
 */
package ai.fenribex.firetvremoteandroid.base

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.ui.castandmirror.common.MediaControllerFragment
import ai.fenribex.firetvremoteandroid.ui.common.NotSupportedYetDialogFragment
import ai.fenribex.firetvremoteandroid.ui.connection.DeviceConnectionFragment
import ai.fenribex.firetvremoteandroid.ui.directstore.DirectStoreActivity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import co.solvaza.library.views.base.CommonBaseActivity
import kotlinx.coroutines.launch
import unnamed.AppUtils
import kotlinx.coroutines.Dispatchers

abstract class BaseActivity<T : ViewBinding>(clazz: Class<T>) : CommonBaseActivity<T>(clazz) {

    /**
     * While true, setMediaControllerVisible does nothing and commits no transaction.
     */
    private var isFragmentLocked = false

    /** The paywall opener the screens call: [fromLaunch] marks the paywall shown at launch. */
    @JvmOverloads
    fun showPremiumScreen(
        source: String = "",
        calledBy: BaseDirectStore.StoreMode = BaseDirectStore.StoreMode.IN_APP,
        fromLaunch: Boolean = false,
    ) = openDirectStore(source, calledBy, false, fromLaunch)

    protected fun openDirectStore(
        dsCondition: String = "",
        calledBy: BaseDirectStore.StoreMode = BaseDirectStore.StoreMode.IN_APP,
        isOpenAdsShowed: Boolean = false,
        fromLaunch: Boolean = false,
    ) {
        // Runs on the main thread in the activity's lifecycle scope, so the launch is dropped if
        // the activity is destroyed first; any exception from building or starting the Intent is
        // logged, not thrown.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val intent = Intent(
                    this@BaseActivity,
                    DirectStoreActivity::class.java
                ).apply {
                    putExtra("EXTRA_CALLED_BY", calledBy)
                    putExtra("EXTRA_IS_OPEN_ADS_SHOWED_EXTRA", isOpenAdsShowed)
                    putExtra("KEY_AT_LAUNCH", fromLaunch)
                    // A blank condition adds no extra at all, so the store finds it missing rather
                    // than empty.
                    if (dsCondition.isNotBlank()) {
                        putExtra("KEY_DS_CONDITION", dsCondition)
                    }
                }
                startActivity(intent)
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each screen starts with the media controller hidden.
        setMediaControllerVisible(false)
    }

    protected fun showDeviceConnectionDialog() {
        DeviceConnectionFragment.FACTORY.newInstance().show(
            supportFragmentManager,
            DeviceConnectionFragment.Factory::class.java.canonicalName
        )
    }

    protected fun setMediaControllerVisible(
        isVisible: Boolean
    ) {
        if (!isFragmentLocked) {
            val transaction = supportFragmentManager.beginTransaction()
            // If the layout has no such fragment, an empty transaction is still committed.
            val fragment =
                supportFragmentManager.findFragmentById(R.id.fragmentMediaController) as MediaControllerFragment?
            if (fragment != null) {
                if (isVisible) {
                    transaction.show(fragment)
                } else {
                    transaction.hide(fragment)
                }
            }
            transaction.commit()
        }
    }

    protected fun showNotSupportedDialog(): NotSupportedYetDialogFragment {
        val notSupportedYetDialogFragment = NotSupportedYetDialogFragment.Companion.newInstance()
        notSupportedYetDialogFragment.show(
            supportFragmentManager,
            NotSupportedYetDialogFragment.Companion::class.java.canonicalName
        )
        return notSupportedYetDialogFragment
    }

}
