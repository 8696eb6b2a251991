package unnamed;

import co.solvaza.library.objects.MyPair;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function3;

/**
 * Loads the remote config: registers the app's (key, default) pairs as defaults, fetches, and
 * writes each fetched value back into its pair, so every reader of a pair's second value sees the
 * remote value. The callback then gets (first fetch of this run, new values activated, ready).
 */
public final class AppLoader {
    public static final AppLoader INSTANCE = new AppLoader();

    /**
     * Holds the caller's own MyPair objects, not copies, so the fetched values reach every holder
     * of those pairs.
     */
    private final List<MyPair<String, Object>> items = new ArrayList<>();

    private AppLoader() {
    }

    public void initialize(FirebaseRemoteConfig remoteConfig, List<MyPair<String, Object>> defaults, Integer version,
            Function3<? super Boolean, ? super Boolean, ? super Boolean, ?> callback) {
        items.clear();
        items.addAll(defaults);
        // Insertion order is kept; a repeated key takes the later default.
        Map<String, Object> defaultValues = new LinkedHashMap<>();
        for (MyPair<String, Object> item : defaults) {
            defaultValues.put(item.getFirst(), item.getSecond());
        }
        remoteConfig.setDefaultsAsync(defaultValues);
        AppUtils.log("remote config version " + version);
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            boolean ready = task.isSuccessful();
            // Activated is true only when the fetch succeeded and new values were activated; it is
            // false when the cached values were already current.
            boolean activated = ready && Boolean.TRUE.equals(task.getResult());
            if (ready) {
                for (MyPair<String, Object> item : items) {
                    // On success every pair is rewritten from the active values, remote or
                    // default, even when nothing new was activated.
                    item.setSecond(read(remoteConfig, item.getFirst(), item.getSecond()));
                }
            } else {
                // On failure the pairs keep their defaults, and the callback still runs with ready
                // false.
                AppUtils.logException(task.getException());
            }
            // each start fetches once, so this is always the first fetch of the run
            callback.invoke(true, activated, ready);
        });
    }

    /** The remote value as the type of the default. */
    private static Object read(FirebaseRemoteConfig remoteConfig, String key, Object current) {
        if (current instanceof Boolean) return remoteConfig.getBoolean(key);
        if (current instanceof Long) return remoteConfig.getLong(key);
        // Read as a long and narrowed, so 3000000000 becomes -1294967296.
        if (current instanceof Integer) return (int) remoteConfig.getLong(key);
        if (current instanceof Double) return remoteConfig.getDouble(key);
        // Any other default type is read as a string, so after a fetch that pair holds a String.
        return remoteConfig.getString(key);
    }

    /** key=value of every item, for the log. */
    public String getConfigSummary() {
        StringBuilder summary = new StringBuilder();
        for (MyPair<String, Object> item : items) {
            // Gives "key1=1, key2=true", with no separator before the first item.
            if (summary.length() > 0) summary.append(", ");
            summary.append(item.getFirst()).append('=').append(item.getSecond());
        }
        return summary.toString();
    }
}
