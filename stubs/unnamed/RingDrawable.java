// Stand-in for Android-SpinKit's Sprite under the name the copies in unnamed use (SpinKit is on no reachable registry): the shared Sprite stand-in plus the members that those copies call.
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * An animated shape: its alpha, scale, draw bounds and start delay, and the animator that a
 * subclass makes. A negative delay starts the animation that far in.
 */
public abstract class RingDrawable extends Sprite {
    private int alpha = 255;
    private float scale = 1f;
    private int animationDelay;
    private final Rect drawBounds = new Rect();
    private ValueAnimator animator;

    /** The animation of this shape, or null for none. */
    public abstract ValueAnimator createAnimator();

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    public void setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
    }

    public Rect getDrawBounds() {
        return drawBounds;
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds.set(left, top, right, bottom);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /** The largest square centered in rect. */
    public Rect clipSquare(Rect rect) {
        int half = Math.min(rect.width(), rect.height()) / 2;
        int cx = rect.centerX();
        int cy = rect.centerY();
        return new Rect(cx - half, cy - half, cx + half, cy + half);
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = createAnimator();
        }
        if (animator == null || animator.isStarted()) {
            return;
        }
        animator.setStartDelay(Math.max(0, animationDelay));
        animator.start();
        if (animationDelay < 0) {
            animator.setCurrentPlayTime(-animationDelay);
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }
}
