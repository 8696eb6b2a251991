package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable (based on {@link MutableLiveData}) that sends only new updates
 * after subscription.
 * <p>
 * This LiveData only calls the observer if there's an explicit call to {@link #setValue}.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public static final Companion Companion = new Companion(null);
    /**
     * setValue sets this flag, and the first wrapped observer to see the value clears it. So each
     * value reaches only one observer, and re-subscribing does not replay it.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    // Each value set through setValue is handed to the observer at most once.
    @Override
    @MainThread
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (this.hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        SingleLiveEvent<T> self = this;
        // The observer is wrapped, so every delivery passes through the pending check.
        super.observe(owner, t -> notifyObserver(self, observer, t));
    }

    @Override
    @MainThread
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }

    private static final void notifyObserver(SingleLiveEvent liveEvent, Observer observer, Object t) {
        // compareAndSet lets exactly one delivery through per setValue.
        if (liveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
