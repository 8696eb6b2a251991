package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * write takes byteCount bytes from the buffer.
 */
public interface ByteSink extends Closeable, Flushable {
    @Override
    void close() throws IOException;

    @Override
    void flush() throws IOException;

    nd2 timeout();

    void write(ef buffer, long byteCount) throws IOException;
}
