/*
 * Keeps JSON objects in a static, process-wide concurrent map; a null key or value makes
 * ConcurrentHashMap throw NullPointerException.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

class JsonCache {

    private static final ConcurrentHashMap<String, JSONObject> cache = new ConcurrentHashMap<>();

    public static JSONObject get(String key) {
        return (cache.get(key));
    }

    public static void put(String key, JSONObject data) {
        cache.put(key, data);
    }
}
