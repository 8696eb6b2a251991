/*
 * Draws child dots in a ring: onBoundsChange gives every child the same bounds at the top centre
 * of a square area, and drawContent draws each child rotated about the centre by its index times
 * 360 divided by the child count.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class CircleIndicatorDrawable extends BaseDrawable {

    @Override
    public void drawContent(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            RingDrawable dotDrawable = getChildAt(i);
            int save = canvas.save();
            // Integer division sets the angle: with 12 children the steps are 30 degrees, and with
            // 7 children i = 1 gives 51, not 51.4.
            canvas.rotate(i * 360 / getChildCount(), getBounds().centerX(), getBounds().centerY());
            dotDrawable.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect ring = clipSquare(bounds);
        // Example: ring width 360 with 10 children gives π·360/3.6/10 ≈ 31.4, cast to 31, so each
        // dot spans centerX ± 31 and is 62 high.
        int dotSize = (int) (Math.PI * ring.width() / 3.6f / getChildCount());
        int dotStart = ring.centerX() - dotSize;
        int dotEnd = ring.centerX() + dotSize;
        for (int i = 0; i < getChildCount(); i++) {
            RingDrawable dotDrawable = getChildAt(i);
            dotDrawable.setDrawBounds(dotStart, ring.top, dotEnd, ring.top + (2 * dotSize));
        }
    }

}
