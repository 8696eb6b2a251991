/*
 * Builder contract whose registration method returns the builder's own type, so calls can be
 * chained.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.google.firebase.encoders.ObjectEncoder;

public interface ChainableBuilder<T extends ChainableBuilder<T>> {
    @NonNull
    <U> T registerFactory(@NonNull Class<U> cls, @NonNull ObjectEncoder<? super U> factory);
}
