/*
 * Caches LoadPath objects by their data, resource and transcode class triple. A put with a null
 * path stores a shared empty sentinel, so a lookup can tell "known to have no path" (sentinel,
 * checked by isEmptyPath) from "never seen" (null). get reuses one spare MultiClassKey through an
 * atomic reference to avoid allocating per lookup, while put always stores a fresh key.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

public class LoadPathCache {
  private static final LoadPath<?, ?, ?> EMPTY_PATH =
      new LoadPath<Object, Object, Object>(Object.class, Object.class, Object.class,
          Collections.singletonList(
              new DecodePath<Object, Object, Object>(Object.class, Object.class, Object.class,
                  Collections.emptyList(),
                  new UnitTranscoder<Object>(), null)), null);
  private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
  private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();

  private MultiClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass,
      Class<?> transcodeClass) {
    // Taking the spare key and leaving null means two threads never mutate the same instance; a
    // thread that finds none allocates its own.
    MultiClassKey key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
      Class<Data> dataClass,
      Class<TResource> resourceClass,
      Class<Transcode> transcodeClass) {
    final LoadPath<Data, TResource, Transcode> result;
    final MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
    synchronized (cache) {
      result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
    }

    // The key was only used for the lookup and is not held by the map, so it can go back as the
    // spare.
    reusableKey.set(key);

    return result;
  }

  public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
    return EMPTY_PATH.equals(path);
  }

  public void put(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      @Nullable LoadPath<?, ?, ?> path) {
    synchronized (cache) {
      // A new key is stored because the spare key is mutated by later gets, which would corrupt
      // this entry.
      cache.put(
          new MultiClassKey(dataClass, resourceClass, transcodeClass),
          path != null ? path : EMPTY_PATH);
    }
  }
}
