// Stand-in for Android-SpinKit's SpriteContainer under the name the copies in unnamed use (SpinKit is on no reachable registry): only the members that those copies call.
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A shape made of child shapes: it creates them once, draws them in order, gives each its own
 * bounds, and starts and stops them with itself.
 */
public abstract class BaseDrawable extends RingDrawable implements Drawable.Callback {
    private final RingDrawable[] children;

    public BaseDrawable() {
        children = createAnimators();
        for (RingDrawable child : children) {
            child.setCallback(this);
        }
        configureAnimators(children);
    }

    /** The children, made once by the constructor. */
    public abstract RingDrawable[] createAnimators();

    /** Called once with the new children; does nothing unless overridden. */
    public void configureAnimators(RingDrawable... animators) {
    }

    public int getChildCount() {
        return children.length;
    }

    public RingDrawable getChildAt(int index) {
        return children[index];
    }

    public void drawContent(Canvas canvas) {
        for (RingDrawable child : children) {
            child.draw(canvas);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawContent(canvas);
    }

    @Override
    public ValueAnimator createAnimator() {
        return null;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        for (RingDrawable child : children) {
            child.setDrawBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (RingDrawable child : children) {
            child.setColorFilter(colorFilter);
        }
    }

    @Override
    public void start() {
        super.start();
        for (RingDrawable child : children) {
            child.start();
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (RingDrawable child : children) {
            child.stop();
        }
    }

    @Override
    public boolean isRunning() {
        for (RingDrawable child : children) {
            if (child.isRunning()) {
                return true;
            }
        }
        return super.isRunning();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
