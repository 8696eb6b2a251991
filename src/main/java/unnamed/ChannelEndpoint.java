/*
 * Declares sending, offering with a select prepare operation, and receiving values of type E.
 */
package unnamed;

public interface ChannelEndpoint<E> {
    public abstract void send(E value);

    public abstract OfferResult offer(E value, kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp select);

    public abstract Object receive();
}
