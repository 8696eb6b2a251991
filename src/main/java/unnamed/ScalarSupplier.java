/*
 * Observable that emits one fixed value. Through ScalarCallable, operators can read the value
 * synchronously with call() without subscribing, and each subscriber gets a ScalarDisposable that
 * emits the value and completes.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

public final class ScalarSupplier<T> extends Observable<T> implements ScalarCallable {

    private final T value;

    public ScalarSupplier(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        ObservableScalarXMap.ScalarDisposable<T> sd = new ObservableScalarXMap.ScalarDisposable<>(observer, value);
        // onSubscribe comes before run so the observer can dispose before the value is emitted.
        observer.onSubscribe(sd);
        sd.run();
    }
}
