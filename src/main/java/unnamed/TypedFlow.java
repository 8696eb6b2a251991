package unnamed;

/**
 * Only redeclares Flow.collect, taking a continuation together with the collector.
 */
public interface TypedFlow<T> extends Flow<T> {
    /**
     * Collects the values of this flow into the given [collector].
     */
    @Override
    public abstract Object collect(FlowCollector<? super T> collector, Continuation2<?> continuation);
}
