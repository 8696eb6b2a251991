/*
 * Mutable pair of a long timestamp and a byte array; the array reference is stored as given.
 */
package unnamed;

public class TimestampedPayload {
    public long timestamp;
    public byte[] data;

    public TimestampedPayload(long ts, byte[] payload) {
        timestamp = ts;
        data = payload;
    }
}
