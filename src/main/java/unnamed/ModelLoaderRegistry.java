package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class for managing and lazily creating and caching
 * {@link ModelLoader ModelLoaders} for arbitrary model
 * and data classes.
 */
public class ModelLoaderRegistry {
    /**
     * Keyed by model class. Cleared on every append, so a lookup never returns loaders built
     * before the latest registration.
     */
    private final LoaderCache cache = new LoaderCache();
    private final MultiModelLoaderFactory multiModelLoaderFactory;

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        this(new MultiModelLoaderFactory(throwableListPool));
    }

    @NonNull
    private static <Model> Class<Model> getModelClass(@NonNull Model model) {
        return (Class<Model>) model.getClass();
    }

    @NonNull
    private synchronized <Model> List<ModelLoader<Model, ?>> getLoadersForClass(@NonNull Class<Model> modelClass) {
        List<ModelLoader<Model, ?>> loaders = cache.get(modelClass);
        if (loaders == null) {
            // Wrapped as unmodifiable because the same cached list is handed to every caller for
            // this model class.
            loaders = Collections.unmodifiableList(multiModelLoaderFactory.build(modelClass));
            cache.put(modelClass, loaders);
        }
        return loaders;
    }

    /**
     * Registers the given factory for the given model and data class and
     * clears the cached loaders.
     *
     * @param modelClass   The model class.
     * @param dataClass    The data class.
     * @param factory      The factory to add.
     */
    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass,
                                                  @NonNull Class<Data> dataClass,
                                                  @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        multiModelLoaderFactory.add(modelClass, dataClass, factory);
        // Clearing after add makes the next lookup rebuild with the new factory included.
        cache.clear();
    }



    /**
     * Returns a list of all data classes that can be handled by any
     * {@link ModelLoader} registered to handle the given model class.
     *
     * @param modelClass The model class.
     */
    @NonNull
    public synchronized List<Class<?>> getDataClasses(
            @NonNull Class<?> modelClass) {
        return multiModelLoaderFactory.getDataClasses(modelClass);
    }

    /**
     * Returns a non-empty list of all {@link ModelLoader ModelLoaders} registered for
     * the given model that handle it. Throws an {@link LoadFailures.MissingLoaderException}
     * if no loaders are registered or none of them handles the model.
     *
     * @param model The model that will be handled.
     */
    @NonNull
    public <Model> List<ModelLoader<Model, ?>> getModelLoaders(@NonNull Model model) {
        // Not synchronized itself; only the cache lookup takes the lock, and the filtering below
        // runs over the shared unmodifiable list.
        List<ModelLoader<Model, ?>> loaders = getLoadersForClass(getModelClass(model));
        if (loaders.isEmpty()) {
            // Distinct from the later throw: here nothing is registered for the class at all,
            // while the later one reports loaders that exist but reject this model.
            throw new LoadFailures.MissingLoaderException(model);
        }
        int size = loaders.size();
        List<ModelLoader<Model, ?>> filteredLoaders = Collections.emptyList();
        boolean isEmpty = true;
        for (int i = 0; i < size; i++) {
            ModelLoader<Model, ?> loader = loaders.get(i);
            if (loader.handles(model)) {
                if (isEmpty) {
                    // Allocated only on the first match, so no list is created when nothing
                    // matches. Capacity is the most matches still possible; for example, 5 loaders
                    // with the first match at index 2 gives 3.
                    filteredLoaders = new ArrayList<>(size - i);
                    isEmpty = false;
                }
                // Matches keep the order of the cached list.
                filteredLoaders.add(loader);
            }
        }
        if (filteredLoaders.isEmpty()) {
            throw new LoadFailures.MissingLoaderException(model, loaders);
        }
        return filteredLoaders;
    }



    private ModelLoaderRegistry(@NonNull MultiModelLoaderFactory factory) {
        this.multiModelLoaderFactory = factory;
    }

    // Memoizes the loaders built by MultiModelLoaderFactory per model class.
    private static class LoaderCache {
        /**
         * Not thread-safe on its own; every get, put and clear runs under the registry's lock.
         */
        private final Map<Class<?>, CachedLoaders<?>> cachedModelLoaders = new HashMap<>();

        public void clear() {
            cachedModelLoaders.clear();
        }

        @Nullable
        public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass) {
            CachedLoaders<?> cachedLoaders = cachedModelLoaders.get(modelClass);
            //noinspection unchecked
            return cachedLoaders == null ? null : (List<ModelLoader<Model, ?>>) cachedLoaders.loaders;
        }

        @SuppressWarnings("unchecked")
        public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
            // A second put for the same class is treated as a bug; callers must only put after get
            // returned null under the same lock.
            CachedLoaders<?> previous =
                    cachedModelLoaders.put(modelClass, new CachedLoaders<Model>(loaders));
            if (previous != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        /**
         * Holds each list with its own Model type so one map can store lists of different generic
         * types; get casts back based on the matching key.
         */
        private static class CachedLoaders<Model> {
            final List<ModelLoader<Model, ?>> loaders;

            public CachedLoaders(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
