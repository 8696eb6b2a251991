/*
 * A corner size that ignores the bounds it is measured against and always returns the value fixed
 * at construction.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class CornerSizeFixed implements RectMeasurer {
  private final float size;
  
  public CornerSizeFixed(float size) {
    this.size = size;
  }
  
  @Override
  public float measure(@NonNull RectF bounds) {
    return this.size;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (!(o instanceof CornerSizeFixed))
      return false; 
    CornerSizeFixed that = (CornerSizeFixed)o;
    // Two instances are equal exactly when their sizes compare equal as primitive floats, so a NaN
    // size never equals another instance.
    return !(this.size != that.size);
  }
  
  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] { Float.valueOf(this.size) });
  }
}
