/*
 * Contract for a fetcher that offers a suspending load and a release call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReleasableFetcher {

    Object load(Continuation<? super Unit> continuation2);

    void release();
}
