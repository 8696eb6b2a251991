package unnamed;

/**
 * Loads a resource through a continuation; release frees whatever the fetcher still holds.
 */
public interface ReleasableFetcher {

    Object load(Continuation2<? super Unit> continuation2);

    void release();
}
