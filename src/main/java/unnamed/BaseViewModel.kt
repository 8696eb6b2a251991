package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel

/**
 * The base of the app's view models, with the events their screens observe. Built with a context,
 * it is also the app's key-value store over its SharedPreferences.
 */
open class BaseViewModel @JvmOverloads constructor(context: Context? = null) : ViewModel() {
    /**
     * Only the application context is kept, so a view model that outlives its screen does not hold
     * the activity. A context with no application context is kept as given.
     */
    private val appContext: Context? = context?.applicationContext ?: context

    /**
     * This throws when the view model was built without a context, and every preference helper
     * below reads it.
     */
    val context: Context
        get() = appContext ?: throw IllegalStateException("BaseViewModel has no context")

    /** Set once the remote configuration has been applied. */
    var initialized = false

    /** No TV is connected: the screen opens the device sheet. */
    val openConnectionEvent = SingleLiveEvent<Unit>()

    /** The screen opens the paywall. */
    val openPremiumEvent = SingleLiveEvent<Unit>()

    /** The screen shows an interstitial for this placement. */
    val interstitialEvent = SingleLiveEvent<String>()

    /** Stores a value under its type; null removes the key. */
    fun save(key: String, value: Any?) {
        val editor = AppUtils.getPreferences(context).edit()
        @Suppress("UNCHECKED_CAST")
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> editor.putString(key, AppUtils.getGson().toJson(value))
        }
        // apply writes in the background and does not block the caller.
        editor.apply()
    }

    /** Whether the splash is skipped; stored under SKIP_SPLASH, off until something sets it. */
    fun shouldSkipSplash(): Boolean = AppUtils.getPreferences(context).getBoolean("SKIP_SPLASH", false)

    /** The launch counts that the screens keep (LAUNCH_COUNT_<screen>), as event parameters. */
    fun getLaunchInfo(): Map<String, String> = AppUtils.getPreferences(context).all
        .filterKeys { it.startsWith("LAUNCH_COUNT_") }
        .mapValues { it.value.toString() }

    /** The daily quota of a feature is used up: the user is offered the paywall. */
    fun showQuotaLimit() {
        // postValue lets this be called from any thread.
        openPremiumEvent.postValue(Unit)
    }

    /**
     * A use of a feature: the screen asks AdsManager for an interstitial of this placement, which
     * counts the uses against the feature's remote threshold (the first after `first` uses, then
     * every `after` uses).
     */
    fun onFeatureUsed(feature: String) {
        // postValue lets this be called from any thread.
        interstitialEvent.postValue(feature)
    }
}
