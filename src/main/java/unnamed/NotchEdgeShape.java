/*
 * Material EdgeTreatment that draws a pointed V at the edge's center from two straight 45-degree
 * segments, each spanning radius·√2/2 horizontally. The radius is reduced by 0.001 at
 * construction.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class NotchEdgeShape extends EdgeTreatment {
  private final float radius;
  
  public NotchEdgeShape(float radius) {
    this.radius = radius - 0.001F;
  }
  
  @Override
  public void getEdgePath(float length, float center, float interpolation, @NonNull ShapePath path) {
    // For radius 10 (stored as 9.999), offsetX and offsetY are both about 7.07, the apex sits at y
    // ≈ -4.14, and both ends sit at y ≈ 2.93.
    float offsetX = (float)(this.radius * Math.sqrt(2.0D) / 2.0D);
    float offsetY = (float)Math.sqrt(Math.pow(this.radius, 2.0D) - Math.pow(offsetX, 2.0D));
    path.reset(center - offsetX, (float)-(this.radius * Math.sqrt(2.0D) - this.radius) + offsetY);
    path.lineTo(center, (float)-(this.radius * Math.sqrt(2.0D) - this.radius));
    path.lineTo(center + offsetX, offsetY + (float)-(this.radius * Math.sqrt(2.0D) - this.radius));
  }
  
  boolean forceIntersection() {
    return true;
  }
}
