package unnamed;

/** Posted on RxBus when the remote config fetch has ended: whether it was the first and whether it is ready. */
public final class InitStateEvent {
    private final boolean firstFetched;
    private final boolean ready;

    /**
     * Both flags are fixed at construction, so a subscriber cannot change what others read.
     */
    public InitStateEvent(boolean firstFetched, boolean ready) {
        this.firstFetched = firstFetched;
        this.ready = ready;
    }

    public boolean isFirstFetched() {
        return firstFetched;
    }

    public boolean isReady() {
        return ready;
    }
}
