// Stand-in for the byte buffer of ServiceStreamDispatcher's streams (its SDK is unidentified and on no registry): only the members that the copies in unnamed call.
package unnamed;

import java.util.Arrays;

/**
 * Bytes appended in order; the array starts at the given capacity and doubles when full.
 */
public class DataBuffer {
    private byte[] data;
    private int size;

    public DataBuffer(int capacity) {
        this.data = new byte[capacity];
    }

    public synchronized void append(byte[] bytes, int start, int length) {
        if (size + length > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, size + length));
        }
        System.arraycopy(bytes, start, data, size, length);
        size += length;
    }
}
