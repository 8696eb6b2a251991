/*
 * Caches a list of classes per ordered triple of classes, with every map access synchronized on
 * the map. Lookups borrow a single reusable key, refill it with the three classes and hand it
 * back, so repeated get calls avoid allocating a key.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import com.bumptech.glide.util.MultiClassKey;

public class TripleClassCache {
	// Lookup key taken out while in use, so concurrent callers never share one instance
	private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference();
	private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap();

	@Nullable
	public List<Class<?>> get(@NonNull Class<?> first, @NonNull Class<?> second, @NonNull Class<?> third) {
		List<Class<?>> cachedRegistrations;
		// Leaves null behind, so a concurrent get builds its own key instead of changing this one
		// mid-lookup.
		MultiClassKey key = reusableKey.getAndSet(null);
		if (key == null) {
			key = new MultiClassKey(first, second, third);
		} else {
			key.set(first, second, third);
		}
		synchronized (cache) {
			cachedRegistrations = this.cache.get(key);
		}
		// The key goes back only after the lookup, once the map no longer reads it.
		reusableKey.set(key);
		return cachedRegistrations;
	}

	public void put(@NonNull Class<?> first, @NonNull Class<?> second, @NonNull Class<?> third, @NonNull List<Class<?>> list) {
		synchronized (cache) {
			// Needs a fresh key, because the map keeps it and get later changes the reusable one.
			cache.put(new MultiClassKey(first, second, third), list);
		}
	}
}
