package unnamed;

import java.util.Iterator;

class SequenceBuilderKt {

    /**
     * Creates an iterator whose values are produced lazily by running {@code block} as a coroutine.
     */
    public static final <T> Iterator<T> iterator2(final Function2<? super SequenceScope<? super T>, ? super Continuation2<? super Unit>, ? extends Object> block) {
        SequenceIterator<T> iterator = new SequenceIterator<>();
        // The iterator acts as both the scope and the completion. The coroutine is created without
        // starting, so block runs only as the iterator resumes it.
        iterator.setNextStep(IntrinsicsKt.createCoroutineUnintercepted(block, iterator, iterator));
        return iterator;
    }

    /**
     * Creates a sequence that starts a fresh iterator from {@code block} each time it is iterated.
     */
    public static <T> Sequence<T> sequence(final Function2<? super SequenceScope<? super T>, ? super Continuation2<? super Unit>, ? extends Object> block) {
        return new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return SequenceBuilderKt.iterator2(block);
            }
        };
    }
}
