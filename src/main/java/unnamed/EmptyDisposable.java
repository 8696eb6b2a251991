/*
 * A stateless Disposable that doubles as a fusable queue with nothing in it, for sources that end
 * without emitting. complete() gives INSTANCE to an Observer and completes it at once.
 */
package unnamed;

import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.Observer;

public enum EmptyDisposable implements QueueDisposable<Object> {
    INSTANCE,
    NEVER;

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        // Always empty
        return null;
    }

    @Override
    public boolean isEmpty() {
        // Always empty
        return true;
    }

    @Override
    public void clear() {
        // Nothing to clear
    }

    /**
     * For example, requestFusion(3) returns 2 and requestFusion(1) returns 0.
     */
    @Override
    public int requestFusion(int mode) {
        // Only mode bit 2 can be granted
        return mode & 2;
    }

    @Override
    public boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isDisposed() {
        // NEVER therefore reports not disposed, while INSTANCE reports disposed.
        return this == INSTANCE;
    }

    @Override
    public void dispose() {
        // Nothing to do
    }

    public static void complete(Observer<?> observer) {
        // onSubscribe comes first because an Observer expects a Disposable before any terminal
        // event.
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

}
