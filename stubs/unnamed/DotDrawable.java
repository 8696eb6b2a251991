// Stand-in for Android-SpinKit's CircleSprite under the name the copies in unnamed use (SpinKit is on no reachable registry): only the members that those copies call.
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A filled circle in the draw bounds, its radius times the scale. It has no animation of its own;
 * subclasses give one.
 */
public class DotDrawable extends RingDrawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public ValueAnimator createAnimator() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getDrawBounds();
        paint.setAlpha(getAlpha());
        float radius = Math.min(bounds.width(), bounds.height()) / 2f * getScale();
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
