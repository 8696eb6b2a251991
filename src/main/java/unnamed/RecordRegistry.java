/*
 * Registry of DeviceIdentity records keyed by id, with every method synchronized on the instance.
 * Records are found by id directly, or by transport and address through a linear scan.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RecordRegistry {
    private Map<String, DeviceIdentity> entries = new HashMap<>();

    public synchronized void register(DeviceIdentity rec) {
        // A later record with the same id replaces the earlier one.
        this.entries.put(rec.getId(), rec);
    }

    public synchronized void clearAll() {
        this.entries.clear();
    }

    public synchronized DeviceIdentity findMatching(DeviceIdentity rec) {
        if (rec == null) {
            return null;
        }
        // Matches on transport and address, not on id, so a record with a different id can be
        // returned.
        return findByPair(rec.getTransport(), rec.getAddress());
    }

    public synchronized DeviceIdentity findByKey(String key) {
        return this.entries.get(key);
    }

    public synchronized DeviceIdentity findByPair(String transport, String address) {
        // An empty address or transport returns null without scanning. Otherwise the first record
        // in HashMap iteration order whose address and transport both equal the arguments is
        // returned.
        if (!StringUtil.isEmpty(address) && !StringUtil.isEmpty(transport)) {
            for (DeviceIdentity recordFromLoop : this.entries.values()) {
                if (address.equals(recordFromLoop.getAddress()) && transport.equals(recordFromLoop.getTransport())) {
                    return recordFromLoop;
                }
            }
            return null;
        }
        return null;
    }

    public synchronized void replace(DeviceIdentity orig, DeviceIdentity updated) {
        // The record is removed under the original id before the new one is put, so a changed id
        // leaves no stale entry.
        this.entries.remove(orig.getId());
        this.entries.put(updated.getId(), updated);
    }
}
