package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class ParkingEventLoop extends EventLoopBase {
    protected abstract Thread getThread();

    protected void scheduleDelayed(long timeMillis, EventLoopImpl.DelayedTask knownTask) {
        DefaultEventExecutor.INSTANCE.schedule(timeMillis, knownTask);
    }

    protected final void unparkThread() {
        Thread threadObj = getThread();
        // The loop thread calling this is running, not parked, so it is not unparked.
        if (Thread.currentThread() != threadObj) {
            TimeSources.getTimeSource();
            LockSupport.unpark(threadObj);
        }
    }
}
