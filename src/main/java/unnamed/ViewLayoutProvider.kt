package unnamed

import android.os.Bundle

/** A fragment or dialog base: the layout to inflate (0 inflates the view binding) and the setup hook. */
interface ViewLayoutProvider {
    /**
     * Override with a layout resource id; keeping 0 leaves the view to the binding.
     */
    fun getLayoutId(): Int = 0

    fun isFullscreen(): Boolean = false

    fun setupView(savedInstanceState: Bundle?)
}
