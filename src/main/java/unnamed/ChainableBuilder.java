package unnamed;

import androidx.annotation.NonNull;

/**
 * T is the implementing type itself, so registerFactory returns the concrete builder and calls can
 * be chained without casts.
 */
public interface ChainableBuilder<T extends ChainableBuilder<T>> {
    @NonNull
    <U> T registerFactory(@NonNull Class<U> cls, @NonNull ObjectFactory<? super U> factory);
}
