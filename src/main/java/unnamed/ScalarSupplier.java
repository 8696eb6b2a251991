package unnamed;

/**
 * Emits one fixed value to each subscriber; get returns the same value without subscribing.
 */
public final class ScalarSupplier<T> extends Observable<T> implements Supplier {

    private final T value;

    public ScalarSupplier(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    protected void subscribeActual(Observer2<? super T> observer) {
        observer.onSubscribe(new ScalarEmitter<>(observer, value));
    }
}
