// Stand-in for the stream listener interface that ServiceStreamDispatcher implements (its SDK is unidentified and on no registry): only the members that the copies in unnamed call.
package unnamed;

public interface StreamListener {
    StorageDir getStorageDir(StreamMessage message);

    boolean acceptsData();

    void onBufferReady(StreamMessage message, DataBuffer buffer);

    void onError(StreamMessage message, Exception ex);

    void onClosed(StreamMessage message);

    void onData(StreamMessage message, byte[] bytes, int start, int length);

    void onStart(StreamMessage message);

    void onStop(StreamMessage message);
}
