/*
 * Starts coroutines through kotlinx cancellable dispatch. Each start method intercepts the
 * coroutine and resumes it with Unit through resumeCancellableWith. Any throwable from that start
 * goes to resumeWithException, which first resumes the completion continuation with a failure
 * Result and then rethrows the same throwable unchecked, so the caller sees the error as well. The
 * mask overload fills in the default null onCancellation before delegating.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutinesKt {

    /**
     * Resumes the continuation with a failed Result and then throws the exception; the catch
     * rethrows it through sneakyThrow, so checked throwables escape without a throws clause.
     */
    private static final void resumeWithException(Continuation<?> continuation, Throwable exception) {
        try {
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(ResultKt.createFailure(exception));
            throw exception;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }

    }

    public static final void startCoroutine(Continuation<? super Unit> continuation, Continuation<?> completion) {
        try {
            // The given continuation is itself the coroutine to run, and no cancellation handler
            // is passed.
            Continuation startCoroutineCancellable = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(startCoroutineCancellable, Unit.INSTANCE, null);
        } catch (Throwable error) {
            resumeWithException(completion, error);
        }

    }

    public static final <R, T> void startCoroutineWithReceiver(Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$startCoroutineCancellable, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
        try {
            // Builds a fresh coroutine from the block, with the receiver and completion, then
            // intercepts it so dispatch goes through the context's dispatcher.
            Continuation startCoroutineCancellable = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutineCancellable, receiver, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(startCoroutineCancellable, Unit.INSTANCE, onCancellation);
        } catch (Throwable error) {
            resumeWithException(completion, error);
        }

    }

    // Applies the default value of onCancellation when bit 4 of the mask is set
    public static void startCoroutineWithReceiver(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        if ((mask & 4) != 0) {
            onCancellation = (Function1)null;
        }

        startCoroutineWithReceiver(block, receiver, completion, onCancellation);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
