package unnamed;

import android.view.View;

public final class ViewAnimator implements Releasable {
  private final View view;
  /**
   * Volatile so a value set through setAnimation on one thread is seen by other threads.
   */
  private volatile PendingValue<? extends LoadResult> animation;

  public ViewAnimator(View view, PendingValue<? extends LoadResult> animation) {
    this.view = view;
    this.animation = animation;
  }

  public void setAnimation(PendingValue<? extends LoadResult> animation) {
    this.animation = animation;
  }
}
