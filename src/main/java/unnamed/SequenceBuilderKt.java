package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.sequences.SequenceScope;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

class SequenceBuilderKt {

    /**
     * Creates an iterator whose values are produced lazily by running {@code block} as a coroutine.
     */
    public static final <T> Iterator<T> iterator2(final Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // The iterator acts as both the scope and the completion. The coroutine is created without
        // starting, so block runs only as the iterator resumes it.
        return SequencesKt.iterator(block);
    }

    /**
     * Creates a sequence that starts a fresh iterator from {@code block} each time it is iterated.
     */
    public static <T> Sequence<T> sequence(final Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return SequenceBuilderKt.iterator2(block);
            }
        };
    }
}
