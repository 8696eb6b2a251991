/*
 * Holds the outcome of a continuation as one immutable record: the result value, the handlers tied
 * to it, and an optional cancellation cause. isCancelled reads the cause. callCancelHandlers hands
 * the stored handlers back to a CancellableContinuationImpl, which invokes them. copy and
 * copyDefault build variants, and copyDefault keeps each existing field whose bit is set in the
 * mask. equals, hashCode and toString all cover the same five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.CancellableContinuationImpl;

final class CompletedContinuation {
    public final CancelHandler cancelHandler;
    public final Object idempotentResume;
    public final Function1<Throwable, Unit> onCancellation;
    public final Object result;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1<? super Throwable, Unit> onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Cancellation depends only on a non-null cause; a null result by itself does not count as
     * cancelled.
     */
    public final boolean isCancelled() {
        return this.cancelCause != null;
    }

    /**
     * The continuation runs the cancelHandler first and then the onCancellation function, each
     * only when it is non-null. Both receive the cause passed in here, not the stored cancelCause,
     * so the caller chooses which throwable the handlers see.
     */
    public final void callCancelHandlers(CancellableContinuationImpl<?> continuation, Throwable cause) {
        CancelHandler handler = this.cancelHandler;
        if (handler != null) {
            continuation.callCancelHandler(handler, cause);
        }
        Function1<Throwable, Unit> onCancellationHandler = this.onCancellation;
        if (onCancellationHandler != null) {
            continuation.callOnCancellation(onCancellationHandler, cause);
        }
    }

    /**
     * Each set mask bit replaces its argument with null: 2 for cancelHandler, 4 for
     * onCancellation, 8 for idempotentResume and 16 for cancelCause. Bit 1 is not checked, so
     * result is always used as given. For example, mask 6 keeps result, idempotentResume and
     * cancelCause but nulls both handlers.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, DefaultConstructorMarker marker) {
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
    }

    /**
     * A set mask bit keeps the existing field, and a clear bit takes the argument. For example,
     * mask 15 (bits 1, 2, 4 and 8) copies result, cancelHandler, onCancellation and
     * idempotentResume from the original and takes only cancelCause from the arguments. Mask 31
     * gives a field-for-field copy.
     */
    public static CompletedContinuation copyDefault(CompletedContinuation completedContinuation, Object result, CancelHandler cancelHandler, Function1 function1, Object idempotentResume, Throwable cancelCause, int mask, Object o) {
        return completedContinuation.copy((mask & 1) != 0 ? completedContinuation.result : result, (mask & 2) != 0 ? completedContinuation.cancelHandler : cancelHandler, (mask & 4) != 0 ? completedContinuation.onCancellation : function1, (mask & 8) != 0 ? completedContinuation.idempotentResume : idempotentResume, (mask & 16) != 0 ? completedContinuation.cancelCause : cancelCause);
    }

    public final CompletedContinuation copy(Object result, CancelHandler cancelHandler, Function1<? super Throwable, Unit> onCancellation, Object idempotentResume, Throwable cancelCause) {
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation other = (CompletedContinuation) obj;
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelHandler, other.cancelHandler)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCancellation, other.onCancellation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idempotentResume, other.idempotentResume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelCause, other.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object resultValue = this.result;
        int i = 0;
        // Standard 31-multiplier combination over the five fields in declaration order, where a
        // null field adds 0. An instance with every field null therefore hashes to 0, which is
        // consistent with equals treating two all-null instances as equal.
        int hashCode = (resultValue == null ? 0 : resultValue.hashCode()) * 31;
        CancelHandler handler = this.cancelHandler;
        int hashCode2 = (hashCode + (handler == null ? 0 : handler.hashCode())) * 31;
        Function1<Throwable, Unit> function1 = this.onCancellation;
        int hashCode3 = (hashCode2 + (function1 == null ? 0 : function1.hashCode())) * 31;
        Object resume = this.idempotentResume;
        int hashCode4 = (hashCode3 + (resume == null ? 0 : resume.hashCode())) * 31;
        Throwable cause = this.cancelCause;
        if (cause != null) {
            i = cause.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
