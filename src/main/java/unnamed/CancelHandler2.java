/*
 * Abstract cancellation callback that is both a lock-free linked list node and a Throwable-to-Unit
 * function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class CancelHandler2 extends kotlinx.coroutines.internal.LockFreeLinkedListNode implements Function1<Throwable, Unit> {
    public abstract void onCancel(Throwable cause);
}
