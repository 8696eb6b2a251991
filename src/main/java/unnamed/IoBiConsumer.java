/*
 * Callback that takes two non-null objects and may fail with an IOException.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface IoBiConsumer<T> {
    void accept(@NonNull Object first, @NonNull Object second) throws IOException;
}
