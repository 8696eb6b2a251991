package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event "direct_store_exit": a store screen opened with a condition was closed;
 * its parameters are ds_condition merged with the screen's extra info.
 */
public final class DirectStoreExitEvent extends BaseEvent {
    private final String dsCondition;
    private final Map<String, String> extraInfo;

    public DirectStoreExitEvent(String dsCondition, Map<String, String> extraInfo) {
        super("direct_store_exit", params(dsCondition, extraInfo));
        this.dsCondition = dsCondition;
        this.extraInfo = extraInfo;
    }

    private static Map<String, String> params(String dsCondition, Map<String, String> extraInfo) {
        // The caller's map is copied, not changed. A null map throws.
        Map<String, String> params = new HashMap<>(extraInfo);
        // Written after the copy, so it wins over an extraInfo entry with the same key.
        params.put("ds_condition", dsCondition);
        return params;
    }

    @Override
    public String toString() {
        return "DirectStoreExitEvent(dsCondition=" + dsCondition + ", extraInfo=" + extraInfo + ")";
    }
}
