/*
 * Tracks a view's current ll2 object and delegate, following the view's attach and detach events.
 * After an attach sets f, the next b call, if m.r() holds, passes the new factory to the existing
 * ll2 and returns it. It then clears f, so reuse happens once per attach.
 */
package unnamed

import android.view.View
import androidx.annotation.MainThread
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewTargetRequestManager(private val b: View) : View.OnAttachStateChangeListener {

    private var d: Job? = null

    private var c: ll2? = null

    private var e: ViewTargetRequestDelegate? = null

    private var f = false

    @Synchronized
    fun dispose() {
        d?.cancel()
        // c is main-thread only, so clearing is launched on the main dispatcher; the job is kept
        // in d so a later b call can cancel it.
        d = GlobalScope.launch(Dispatchers.Main.immediate) {
            c(null)
        }
        c = null
    }

    @Synchronized
    fun b(requestFactory: zy<out gq0>): ll2 {
        val previous = this.c

        // Reuse the current disposable when the view was re-attached and this runs on the main thread
        if (previous != null && m.r() && f) {
            f = false
            previous.a(requestFactory)
            return previous
        }

        d?.cancel()
        d = null

        val request = ll2(b, requestFactory)
        this.c = request

        return request
    }

    @MainThread
    fun c(delegate: ViewTargetRequestDelegate?) {
        this.e?.d()
        this.e = delegate
    }

    @MainThread
    override fun onViewAttachedToWindow(v: View) {
        val delegate = this.e ?: return
        f = true
        delegate.e()
    }

    @MainThread
    override fun onViewDetachedFromWindow(v: View) {
        e?.d()
    }
}
