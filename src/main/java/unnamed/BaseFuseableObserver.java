package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Sits between an upstream and the actual observer and doubles as the downstream's queue by
 * delegating to the upstream's QueueDisposable.
 */
public abstract class BaseFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {
    protected final Observer<? super R> actual;

    /**
     * The subscription to the upstream.
     */
    protected Disposable upstream;

    /**
     * The upstream's QueueDisposable if not null.
     */
    protected QueueDisposable<T> queue;

    /**
     * Flag indicating no further onXXX event should be accepted.
     */
    protected boolean done;

    /**
     * If not zero, the current sourceMode.
     */
    protected int sourceMode;

    public BaseFuseableObserver(Observer<? super R> actual) {
        this.actual = actual;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // A second subscription is rejected here, so the fields are set only once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof QueueDisposable) {
                this.queue = (QueueDisposable<T>) d;
            }
            // Subclasses may return false to withhold the downstream onSubscribe; afterSubscribe
            // runs only after the downstream has received it.
            if (isFuseable()) {
                actual.onSubscribe(this);
                afterSubscribe();
            }
        }
    }

    protected boolean isFuseable() {
        return true;
    }

    protected void afterSubscribe() {
    }

    @Override
    public void clear() {
        // clear and isEmpty require an upstream that was a QueueDisposable.
        queue.clear();
    }

    /**
     * Upstream is disposed before onError so no further signals arrive.
     */
    protected final void fail(Throwable throwable) {
        Exceptions.throwIfFatal(throwable);
        upstream.dispose();
        onError(throwable);
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    /**
     * Calls the QueueDisposable's requestFusion method with the mode and
     * sets up the sourceMode field.
     *
     * @param mode the requested fusion mode
     * @return the established fusion mode
     */
    protected final int transitiveBoundaryFusion(int mode) {
        QueueDisposable<T> qp = this.queue;
        // 4 is the boundary flag, 0 means no fusion
        if (qp != null && (mode & 4) == 0) {
            int m = qp.requestFusion(mode);
            // A refused fusion leaves the previous sourceMode unchanged.
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        // Items come only from upstream; the downstream must never push into this queue.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        actual.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        // Errors after termination go to the global RxJava handler instead of being delivered
        // twice.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        actual.onError(t);
    }
}
