/*
 * Iterator whose has-next check suspends through a Kotlin continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendIterator<E> {
    E next();
    Object hasNextSuspend(Continuation<? super Boolean> continuation);
}
