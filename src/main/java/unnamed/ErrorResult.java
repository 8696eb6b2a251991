/*
 * Describes a failed image load: the drawable to show, the request that failed and the error
 * thrown. Two results are equal when all three parts are equal by EqualityUtils.areEqual.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ErrorResult extends ImageRequest {

  private final Drawable drawable;

  private final ImageLoadRequest request;

  private final Throwable throwable;

  public ErrorResult(Drawable drawable, ImageLoadRequest request, Throwable throwable) {
    super(null);
    this.drawable = drawable;
    this.request = request;
    this.throwable = throwable;
  }

  @Override
  public Drawable getDrawable() {
    return drawable;
  }

  @Override
  public ImageLoadRequest getRequest() {
    return request;
  }

  public final Throwable getThrowable() {
    return throwable;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    return ((other instanceof ErrorResult)
        && EqualityUtils.areEqual(this.getDrawable(), ((ErrorResult) other).getDrawable())
        && EqualityUtils.areEqual(this.getRequest(), ((ErrorResult) other).getRequest()) && EqualityUtils.areEqual(
            this.throwable, ((ErrorResult) other).throwable));
  }

  @Override
  public int hashCode() {
    Drawable drawable = this.getDrawable();
    int drawableHash = drawable != null ? drawable.hashCode() : 0;
    // Combines the three hashes with multiplier 31; only a null drawable maps to 0, so request and
    // throwable must be non-null here.
    return (drawableHash * 31 + this.getRequest().hashCode()) * 31 + this.throwable.hashCode();
  }
}
