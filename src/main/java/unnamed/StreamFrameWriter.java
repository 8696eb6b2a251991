/*
 * Writes frames for one stream id over a shared connection's output, and queues incoming chunks
 * for readers. A writer blocks in writeFrame until allowWrite grants a permit, which compareAndSet
 * consumes. A reader blocks in takeChunk until enqueue adds data. markClosed, called by close,
 * wakes both kinds of waiter so they fail with an IOException. FrameCodec encodes frames with the
 * sequence last given to setFrameSequence.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class StreamFrameWriter implements Closeable {

    private StreamConnection connection;
    private int streamId;
    private int frameSequence;
    private Queue<byte[]> pendingChunks;
    private boolean closed;
    /**
     * Set by allowWrite and consumed by one writeFrame. Two allowWrite calls before a write still
     * admit only one write.
     */
    private AtomicBoolean writeReady;

    public StreamFrameWriter(StreamConnection connection, int streamId) {
        this.connection = connection;
        this.streamId = streamId;

        this.writeReady = new AtomicBoolean(false);
        this.pendingChunks = new ConcurrentLinkedQueue<>();
        this.closed = false;
    }

    void enqueue(byte[] data) {
        synchronized (pendingChunks) {
            pendingChunks.add(data);
            // Wakes readers waiting in takeChunk on the queue's monitor.
            pendingChunks.notifyAll();
        }
    }

    void markClosed() {
        closed = true;

        // Both monitors are notified because writers wait on this object and readers wait on
        // pendingChunks.
        synchronized (this){
            notifyAll();
        }

        synchronized (pendingChunks) {
            pendingChunks.notifyAll();
        }
    }

    public byte[] takeChunk() throws InterruptedException, IOException {
        byte[] chunk = null;

        synchronized (pendingChunks) {
            // Once closed is set, the call throws even if chunks are still queued, and a chunk
            // found just as closing happens is dropped.
            while (!closed) {
                chunk = pendingChunks.poll();

                if (chunk != null) {
                    break;
                }

                pendingChunks.wait();
            }

            if (closed) {
                throw new IOException("Stream closed");
            }
        }

        return chunk;
    }

    @Override
    public void close() throws IOException {
        // The check and markClosed share this lock, so only the first close sends a close frame;
        // later calls return at once.
        synchronized (this) {
            if (closed) {
                return;
            }

            markClosed();
        }

        // The close frame is written outside the lock, after the waiters have been released.
        byte[] closeFrame = FrameCodec.encodeClose(streamId, frameSequence);
        connection.output.write(closeFrame);
        connection.output.flush();
    }

    void allowWrite() {
        writeReady.set(true);
    }

    void sendEndFrame() throws IOException {
        byte[] endFrame = FrameCodec.encodeEnd(streamId, frameSequence);
        connection.output.write(endFrame);
        connection.output.flush();
    }

    void setFrameSequence(int sequence) {
        frameSequence = sequence;
    }

    public void write(byte[] data) throws IOException, InterruptedException {
        writeFrame(data, true);
    }

    public void writeFrame(byte[] data, boolean flush) throws IOException, InterruptedException {
        synchronized (this){
            // compareAndSet(true, false) checks and consumes the permit in one step, so two
            // writers cannot both pass on a single grant.
            while(!closed && !writeReady.compareAndSet(true, false)){
                wait();
            }

            if(closed){
                throw new IOException("Stream closed");
            }
        }

        // Encoding and writing happen outside the lock, using the sequence value current at this
        // moment.
        byte[] frame = FrameCodec.encodeWrite(streamId, frameSequence, data);
        connection.output.write(frame);

        // With flush false, the frame stays buffered in the output until a later flush.
        if(flush){
            connection.output.flush();
        }
    }

    public boolean isClosed() {
        return closed;
    }
}
