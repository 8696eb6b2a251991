package unnamed

import android.view.View

/** Click handling of the device sheet: a debounced click, without hiding the keyboard. */
fun View.click(action: () -> Unit) {
    // Same call as setDebouncedClickListener below; the false keeps the keyboard open.
    ViewExtensionsKt.setDebouncedClickListener(this, false, action)
}

/** The remote's function buttons: a quick double tap sends the key once. */
fun View.setDebouncedClickListener(action: () -> Unit) {
    ViewExtensionsKt.setDebouncedClickListener(this, false, action)
}
