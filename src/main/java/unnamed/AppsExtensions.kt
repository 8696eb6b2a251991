package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

/**
 * A catalogue id as a title: "video_streaming" becomes "Video Streaming"; other text keeps its
 * words, each starting upper case.
 */
fun String.formatTitle(): String =
    replace('_', ' ').split(' ').joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }

/** A click listener that ignores repeated taps (see ViewExtensionsKt.setDebouncedClickListener). */
fun View.onClick(action: () -> Unit) {
    ViewExtensionsKt.setDebouncedClickListener(this, false, action)
}

/** Shows a toast with the view model's context, from any thread. */
fun BaseViewModel.showToast(message: String, isLong: Boolean) {
    // The context is read now, so a view model without one throws at the call and not later in the
    // posted task.
    val appContext = context
    // The toast is posted to the main looper because it must be shown from a looper thread.
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(appContext, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
