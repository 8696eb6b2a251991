package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun TimeoutCancellationException(
    time: Long,
    coroutine: CoroutineJob
): TimeoutCancellationException =
    TimeoutCancellationException("Timed out waiting for $time ms", coroutine)

/**
 * Returns the block's result or the suspension marker that suspendCoroutineUninterceptedOrReturn
 * expects.
 */
private fun <U, T : U> startTimeoutCoroutine(
    coroutine: TimeoutCoroutine<U, T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    // Schedule the timeout on the context's delay and release that handle once the coroutine completes
    coroutine.disposeOnCompletion(
        coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    )
    return coroutine.startUndispatchedIgnoringTimeout(coroutine, block)
}

/**
 * Runs [block] with a timeout of [timeMillis] and returns `null` if the timeout was exceeded.
 * A non-positive [timeMillis] returns `null` without running the block.
 */
suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        // The coroutine is recorded before starting so the catch below can tell its own timeout
        // from one thrown by an enclosing timeout, which must propagate.
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T?>(timeMillis, uCont)
            coroutine = timeoutCoroutine
            startTimeoutCoroutine<T?, T?>(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Return null if it's our exception, otherwise rethrow it
        if (e.coroutine === coroutine) {
            return null
        }
        throw e
    }
}
