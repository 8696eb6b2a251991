/*
 * Base activity that shows either a layout resource or an inflated view binding, plays slide
 * transitions on open and close, answers permission requests sent over an event bus, and keeps
 * chosen fragments across state saving. In onCreate, it inflates the content and registers the
 * loading fragment before calling onInitViews. It then subscribes to the bus and restores kept
 * fragments from the saved bundle before running setupView. Permission requests get increasing
 * request codes mapped to callbacks, and the result removes the matching callback.
 * onSaveInstanceState writes added kept fragments under the same keys that onCreate reads back.
 */
package co.solvaza.library.views.base

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import co.solvaza.library.R
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.customs.LoadingView
import unnamed.AppUtils
import unnamed.BaseActivityConfig
import unnamed.BaseViewModel
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import unnamed.BusKeyOwner
import unnamed.MaintainedFragment
import unnamed.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * clazz is used only to inflate the binding, when getLayoutResId returns 0.
 */
abstract class CommonBaseActivity<T : ViewBinding>(private val clazz: Class<T>) :
    AppCompatActivity(), BaseActivityConfig, BusKeyOwner {

    /**
     * Assigned only in the binding branch of onCreate; with a nonzero layout id it stays
     * uninitialized and reading it throws.
     */
    lateinit var viewbinding: T
    /**
     * Entries live from the request until its result arrives, keyed by the code passed to
     * requestPermissions.
     */
    private val permissionCallbacks = hashMapOf<Int, (Boolean) -> Unit>()

    /**
     * Starts at 1 and grows by one per request, so pending requests never share a code.
     */
    private var nextRequestCode = 1

    private val preferenceStore by lazy { BaseViewModel(this) }

    private val maintainFragmentList = hashMapOf<String, MaintainedFragment>()

    /**
     * Fixed on first use, so subscription and unregistering see the same key for this instance.
     */
    private val eventBusKey: Int by lazy { RxBus.nextKey() }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyOpenTransition()
        // A nonzero layout id takes precedence over the binding class.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId())
        } else {
            viewbinding = AppUtils.inflate(layoutInflater, clazz)
            viewbinding.let {
                setContentView(it.root)
            }
        }

        maintainFragment(
            LoadingView::class.java.simpleName,
            null,
            creator = { LoadingView() }
        )
        onInitViews()

        // Each activity listens on the bus for permission requests under its own key
        if (RxBus.disposableMap()[getBusKey()] == null) {
            RxBus.disposableMap()[getBusKey()] = CompositeDisposable()
        }
        AppUtils.log("Rxbus, New event listener: ${getBusKey()}")
        val bag = RxBus.disposableMap()[getBusKey()]
        // Because of the RESUMED filter, an event arriving while this activity is not resumed is
        // dropped, not queued.
        bag?.add(
            RxBus.bus().ofType(PermissionRequest::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
                .subscribe(
                    Consumer {
                        checkPermissions(
                            it.permissionList,
                            it.callback
                        )
                    }
                )
        )

        // Covers keys registered so far, including any from onInitViews; with no saved state the
        // empty Bundle gives null for each key.
        maintainFragmentList.keys.toList().forEach { key ->

            maintainFragmentList[key]?.fragment =
                supportFragmentManager.getFragment(
                    savedInstanceState ?: Bundle(),
                    key
                )
        }
        // Errors from setupView are logged and swallowed, so creation still completes.
        try {
            setupView(savedInstanceState)
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    @CallSuper
    open fun onInitViews() {
    }

    /**
     * Subclasses return true to use the up and down animations instead of horizontal slides.
     */
    protected open fun isVerticalTransition() = false
    private fun applyCloseTransition() {
        if (isVerticalTransition()) {
            overridePendingTransition(R.anim.stay, R.anim.slide_down)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
    }

    private fun applyOpenTransition() {
        if (isVerticalTransition()) {
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            RxBus.unregister(this)
        } catch (ex: Exception) {
            ex.fillInStackTrace()
        }
    }

    fun maintainFragment(
        key: String,
        fragment: Fragment?,
        creator: () -> Fragment
    ) {
        maintainFragmentList[key] = MaintainedFragment(fragment, creator)
    }

    override fun getBusKey(): Int {
        return eventBusKey
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes true only if every entry is granted; all on an empty array is also true.
        permissionCallbacks[requestCode]?.invoke(grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        permissionCallbacks.remove(requestCode)
    }

    fun openSubscriptions(sku: String?) {
        try {
            // With a sku, the link targets that sku in this package; null or empty opens the
            // general subscriptions page.
            val url =
                if (!sku.isNullOrEmpty()) "https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"
                else "https://play.google.com/store/account/subscriptions"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * If everything is already granted, the callback runs at once and no request code is used.
     */
    fun checkPermissions(permissionList: List<String>, callback: (Boolean) -> Unit) {
        if (!AppUtils.hasPermissions(this, permissionList)) {
            ActivityCompat.requestPermissions(
                this,
                permissionList.toTypedArray(),
                nextRequestCode
            )
            permissionCallbacks[nextRequestCode] = callback
            nextRequestCode += 1
        } else {
            callback(true)
        }
    }

    // Increments and stores the launch counter for this activity class on first access
    private val launchCount: Long by lazy {
        // A missing value reads as 0, so the first access stores 1; stored 4 gives 5. The key uses
        // the runtime subclass name, so each subclass counts separately.
        val key = "LAUNCH_COUNT_${(this::class.java.simpleName)}"
        val count = AppUtils.getPreferences(preferenceStore.context).getLong(
            key,
            0L
        ).plus(1L)
        preferenceStore.save(
            "LAUNCH_COUNT_${
                this@CommonBaseActivity::class.java.simpleName
            }", count
        )
        count
    }

    override fun finish() {
        super.finish()
        // Set after finish so this animation replaces the default exit.
        applyCloseTransition()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only added fragments are saved, so the later non-null assertion holds after this filter.
        maintainFragmentList.keys.toList().filter { maintainFragmentList[it]?.fragment?.isAdded == true }
            .forEach { key ->
                supportFragmentManager.putFragment(
                    outState,
                    key,
                    maintainFragmentList[key]?.fragment!!
                )
            }
    }

    /**
     * Registered during construction, before the activity starts; every returned result, whatever
     * its code, reloads billing.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            BaseApplication.instance.billingManager.reload()
        }
}
