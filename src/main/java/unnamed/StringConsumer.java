/*
 * Callback that receives one non-null string.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StringConsumer {
    void accept(@NonNull String value);
}
