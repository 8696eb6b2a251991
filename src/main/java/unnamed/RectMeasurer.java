/*
 * Callback that derives one float from a rectangle's bounds.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface RectMeasurer {

    float measure(@NonNull RectF bounds);
}
