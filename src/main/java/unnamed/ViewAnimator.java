/*
 * Adapts a view and its deferred image result to Coil's Disposable. The job can be replaced, and
 * dispose does nothing once the current job is cancelled or complete.
 */
package unnamed;

import android.view.View;
import coil.request.Disposable;
import coil.request.ImageResult;
import coil.util.CoilUtils;
import kotlinx.coroutines.Deferred;

public final class ViewAnimator implements Disposable {
  private final View view;
  /**
   * Volatile so that a job set on one thread is seen by isDisposed and dispose on another.
   */
  private volatile Deferred<? extends ImageResult> animation;

  public ViewAnimator(View view, Deferred<? extends ImageResult> animation) {
    this.view = view;
    this.animation = animation;
  }

  public void setAnimation(Deferred<? extends ImageResult> animation) {
    this.animation = animation;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Deferred<ImageResult> getJob() {
    return (Deferred<ImageResult>) animation;
  }

  /**
   * Coil's own check goes through its internal per-view request manager; here a cancelled job
   * counts as disposed.
   */
  @Override
  public boolean isDisposed() {
    return animation.isCancelled();
  }

  @Override
  public void dispose() {
    if (isDisposed() || animation.isCompleted()) return;
    // Coil is asked to dispose by view rather than by cancelling the stored job directly.
    CoilUtils.dispose(view);
  }
}
