/*
 * Immutable pair of Coil Dimension values for width and height, with value equality through
 * Intrinsics.areEqual on both fields. UNSPECIFIED, built in the static initializer, uses
 * Dimension.Undefined for both sides. hashCode is width·31 + height, so equal sizes hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import coil.size.Dimension;

public final class ViewSize {
  public static final Companion Companion = new Companion(null);
  
  public static final ViewSize UNSPECIFIED;
  
  private final Dimension height;
  
  private final Dimension width;
  
  static {
    Dimension.Undefined undefined = Dimension.Undefined.INSTANCE;
    UNSPECIFIED = new ViewSize(undefined, undefined);
  }
  
  public ViewSize(Dimension width, Dimension height) {
    this.width = width;
    this.height = height;
  }
  
  public final Dimension getHeight() {
    return this.height;
  }
  
  public final Dimension getWidth() {
    return this.width;
  }
  
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true; 
    if (!(obj instanceof ViewSize))
      return false; 
    ViewSize other = (ViewSize) obj;
    if (!Intrinsics.areEqual(this.width, other.width))
      return false; 
    if (!Intrinsics.areEqual(this.height, other.height))
      return false; 
    return true;
  }
  
  @Override
  public int hashCode() {
    // Dereferences both fields, so unlike equals it needs non-null dimensions.
    return this.width.hashCode() * 31 + this.height.hashCode();
  }
  
  @Override
  public String toString() {
    // The text names the type Size rather than ViewSize.
    return "Size(width=" + this.width + ", height=" + this.height + ')';
  }
  
  public static final class Companion {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
