/*
 * Coil SizeResolver that answers immediately with a square size. Its side is the larger of the
 * display's pixel width and height, read from the context's resources on each call. Equality and
 * hash follow the wrapped Context.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import coil.size.SizeResolver;
import coil.size.Size;
import coil.size.Dimension;

public final class WindowSizeProvider implements SizeResolver {
  private final Context context;
  
  public WindowSizeProvider(Context context) {
    this.context = context;
  }
  
  @Override
  public Object size(Continuation<? super Size> continuation) {
    DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
    // For example, a 1080×2400 display gives 2400×2400, and the result stays the same in either
    // orientation.
    Dimension.Pixels dimension = new Dimension.Pixels(Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels));
    return new Size(dimension, dimension);
  }
  
  @Override
  public boolean equals(Object obj) {
    boolean bool = true;
    if (this == obj)
      return true; 
    if (!(obj instanceof WindowSizeProvider))
      return false; 
    if (!Intrinsics.areEqual(this.context, ((WindowSizeProvider)obj).context))
      bool = false; 
    return bool;
  }
  
  @Override
  public int hashCode() {
    return this.context.hashCode();
  }
}
