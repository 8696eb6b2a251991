/*
 * Interpolates between two Matrix values entry by entry for property animations, reusing three
 * buffers held in fields. The returned Matrix is that shared instance, and the next evaluate call
 * overwrites it.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix result = new Matrix();

    @NonNull
    @Override
    public Matrix evaluate(float v, @NonNull Matrix startValue, @NonNull Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            float diff = endValues[i] - startValues[i];
            // Linear blend written back into endValues: with start 0, end 8 and v 0.25 the entry
            // becomes 2.
            endValues[i] = startValues[i] + (diff * v);
        }
        result.setValues(endValues);
        return result;
    }
}
