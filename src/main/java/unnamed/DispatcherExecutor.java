package unnamed;

import java.util.concurrent.Executor;

final class DispatcherExecutor implements Executor {
    public TaskDispatcher dispatcher;

    @Override
    public void execute(Runnable command) {
        // Every task is dispatched with the default context. dispatcher must be assigned before
        // use.
        dispatcher.dispatch(Dispatchers.DEFAULT_CONTEXT, command);
    }

    @Override
    public String toString() {
        return dispatcher.toString();
    }
}
