package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

/**
 * Only redeclares Flow.collect, taking a continuation together with the collector.
 */
public interface TypedFlow<T> extends Flow<T> {
    /**
     * Collects the values of this flow into the given [collector].
     */
    @Override
    public abstract Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
