package unnamed

import android.content.Context
import android.util.Size

/** The screen's size in pixels, for sizing dialogs. */
object DisplayMetricsUtil {
    fun getScreenSize(context: Context): Size {
        // Read on each call, so after a rotation width and height come back swapped.
        val metrics = context.resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }
}
