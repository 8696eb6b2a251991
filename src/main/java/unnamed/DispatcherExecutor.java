/*
 * Adapts a coroutine dispatcher to the Executor interface by dispatching each task with an empty
 * coroutine context. The public dispatcher field must be assigned before execute or toString is
 * called.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;

final class DispatcherExecutor implements Executor {
    public CoroutineDispatcher dispatcher;

    @Override
    public void execute(Runnable command) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    @Override
    public String toString() {
        return dispatcher.toString();
    }
}
