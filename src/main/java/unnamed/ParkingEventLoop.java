/*
 * Event loop whose owning thread is supplied by subclasses. Delayed tasks are handed to the shared
 * DefaultExecutor, and unparkThread wakes the owning thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.EventLoopImplBase;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.AbstractTimeSourceKt;

public abstract class ParkingEventLoop extends EventLoop {
    protected abstract Thread getThread();

    protected void scheduleDelayed(long timeMillis, EventLoopImplBase.DelayedTask knownTask) {
        DefaultExecutor.INSTANCE.schedule(timeMillis, knownTask);
    }

    protected final void unparkThread() {
        Thread threadObj = getThread();
        // The wake-up is skipped when called from the owning thread itself, because that thread is
        // already running.
        if (Thread.currentThread() != threadObj) {
            AbstractTimeSourceKt.getTimeSource();
            LockSupport.unpark(threadObj);
        }
    }
}
