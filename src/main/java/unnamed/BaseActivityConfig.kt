package unnamed

import android.os.Bundle

/** An activity base: the layout to set (0 inflates the view binding) and the setup hook. */
interface BaseActivityConfig {
    fun getLayoutResId(): Int = 0

    /**
     * savedInstanceState is null on a first start and holds the saved state after a recreation.
     */
    fun setupView(savedInstanceState: Bundle?)
}
