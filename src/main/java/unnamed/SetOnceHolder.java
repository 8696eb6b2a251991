/*
 * Keeps the first non-null listener ever passed in, because compareAndSet only succeeds while the
 * slot is still null; later calls are ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SetOnceHolder {
    private static final AtomicReference listener = new AtomicReference(null);

    public static void setListener(Listener newListener) {
        listener.compareAndSet(null, newListener);
    }
}
