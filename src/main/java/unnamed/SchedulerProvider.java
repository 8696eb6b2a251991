/*
 * Singleton exposing coroutine dispatchers. The default, unconfined and IO dispatchers are read
 * once when the class initializes, while the main dispatcher is looked up on each call.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SchedulerProvider {
    public static final SchedulerProvider INSTANCE = new SchedulerProvider();
    private static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    private static final CoroutineDispatcher secondaryDispatcher = Dispatchers.getUnconfined();
    private static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

    private SchedulerProvider() {
    }

    public static final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    public static final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }

    /**
     * Read from Dispatchers.getMain on every call instead of being cached in a field.
     */
    public static final MainCoroutineDispatcher getMainDispatcher() {
        return Dispatchers.getMain();
    }
}
