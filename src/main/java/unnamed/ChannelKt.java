/*
 * Chooses a channel implementation from a capacity and an overflow policy, and hands the optional
 * element handler to whichever channel it builds. A second method fills in default arguments and
 * then delegates to the first.
 */
package unnamed;

public final class ChannelKt {
    public static final <E> Channel<E> Channel(int i, BufferOverflow onBufferOverflow, Function1<? super E, Unit> function1) {
        boolean z;
        // A capacity of -2 gives an ArrayChannel sized to the factory's default capacity when
        // suspending, and of capacity 1 under any other policy.
        if (i == -2) {
            return new ArrayChannel(onBufferOverflow == BufferOverflow.SUSPEND ? Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core() : 1, onBufferOverflow, function1);
        }
        // A capacity of -1 always gives a ConflatedChannel and accepts only SUSPEND; any other
        // policy throws IllegalArgumentException.
        if (i == -1) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                return new ConflatedChannel(function1);
            }
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
        } else if (i != 0) {
            // Integer.MAX_VALUE gives a LinkedListChannel whatever the policy. Capacity 1 with
            // DROP_OLDEST gives a ConflatedChannel. Any other value, e.g. 8 with DROP_LATEST,
            // gives an ArrayChannel of that size.
            if (i != Integer.MAX_VALUE) {
                if (i != 1 || onBufferOverflow != BufferOverflow.DROP_OLDEST) {
                    return new ArrayChannel(i, onBufferOverflow, function1);
                }
                return new ConflatedChannel(function1);
            } else {
                return new LinkedListChannel(function1);
            }
        } else if (onBufferOverflow == BufferOverflow.SUSPEND) {
            // Capacity 0 with SUSPEND is a rendezvous channel; with any other policy it becomes
            // ArrayChannel(1).
            return new RendezvousChannel(function1);
        } else {
            return new ArrayChannel(1, onBufferOverflow, function1);
        }
    }

    /**
     * Mask bits 1, 2 and 4 restore capacity 0, SUSPEND and a null handler.
     */
    public static Channel Channel$default(int i, BufferOverflow bufferOverflow, Function1 function1, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 0;
        }
        if ((i2 & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((i2 & 4) != 0) {
            function1 = null;
        }
        return Channel(i, bufferOverflow, function1);
    }
}
