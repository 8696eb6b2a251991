package unnamed;

/** Told when the remote config fetch has ended. */
public interface RemoteConfigCallback {
    /**
     * firstFetch and ready match InitStateEvent's two flags; updated has no counterpart there.
     */
    void onRemoteConfigFetched(boolean firstFetch, boolean updated, boolean ready);
}
