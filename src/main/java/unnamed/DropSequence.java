/*
 * Lazily skips the first count elements of a wrapped sequence. Nothing is consumed until the
 * iterator's hasNext or next is first called. drop and take fold follow-up operations into a
 * single wrapper over the source instead of nesting. The static accessors let the local iterator
 * class read the private fields.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.DropTakeSequence;

/**
 * Sequence that skips the given number of leading elements of another sequence.
 */
public final class DropSequence<T> implements Sequence<T>, DropTakeSequence<T> {
    private final Sequence<T> sequence;
    private final int count;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        // Negative counts are rejected, so every constructed instance holds a count of zero or
        // more.
        if (!(this.count >= 0)) {
            String message = "count must be non-negative, but was " + count + '.';
            throw new IllegalArgumentException(message.toString());
        }

    }

    @Override
    public Sequence<T> drop(int n) {
        // Adding the counts merges two drops. For example, drop 3 then drop 4 gives one sequence
        // over the original source with count 7. If the sum overflows and turns negative, this
        // sequence is wrapped again with n instead.
        int newCount = this.count + n;
        if (newCount < 0) return new DropSequence<T>(this, n);
        return new DropSequence<T>(this.sequence, newCount);
    }

    @Override
    public Sequence<T> take(int n) {
        // Takes from the source at indices count to count + n. For example, count 2 and take 3
        // yields the source's elements 2, 3 and 4.
        return new kotlin.sequences.SubSequence<T>(this.sequence, this.count, this.count + n);
    }

    @Override
    public Iterator<T> iterator() {
        final class DropIterator implements Iterator<T> {
            private final Iterator<T> iterator;
            private int remaining;

            DropIterator(DropSequence<T> source) {
                this.iterator = DropSequence.getSequence(source).iterator();
                this.remaining = DropSequence.getCount(source);
            }

            private final void dropRemaining() {
                // Skipping stops early if the source runs out, leaving remaining above zero. Both
                // hasNext and next call this, so the skip happens on whichever is called first.
                while (this.remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    this.remaining--;
                }
            }

            @Override
            public boolean hasNext() {
                this.dropRemaining();
                return iterator.hasNext();
            }

            @Override
            public T next() {
                this.dropRemaining();
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropIterator(this);
    }

    public static final int getCount(DropSequence $receiver) {
        return $receiver.count;
    }

    public static final Sequence getSequence(DropSequence $receiver) {
        return $receiver.sequence;
    }
}
