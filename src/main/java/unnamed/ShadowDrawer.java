/*
 * Paints soft shadows from one color at three alphas, dark, medium and fully transparent.
 * drawCornerShadow fills an arc with a radial gradient, and drawEdgeShadow fills a rectangle with
 * a vertical linear gradient. Both rewrite the shared static color and position arrays on each
 * call, and both change the RectF passed in.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowDrawer {
    private final Path arcPath = new Path();

    private Paint clipPaint;

    private int lightColor, mediumColor, darkColor;
    /**
     * Static and so shared by all instances; entry 0 is always set to transparent.
     */
    private static final int[] RADIAL_COLORS = new int[4];
    private static final float[] RADIAL_POSITIONS = {
            0, 0, 0.5f, 1};
    private static final int[] LINEAR_COLORS = new int[3];
    private static final float[] LINEAR_POSITIONS = {0, 0.5f, 1};

    @NonNull
    private final Paint shadowPaint;

    @NonNull
    private final Paint cornerShadowPaint;

    @NonNull
    private final Paint edgeShadowPaint;

    public ShadowDrawer() {
        this(Color.BLACK);
    }

    public ShadowDrawer(int shadowColor) {
        this.shadowPaint = new Paint();
        // Painted with color 0, a transparent color, inside the clipped corner wedge.
        this.clipPaint = new Paint();
        setShadowColor(shadowColor);
        clipPaint.setColor(0);

        cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
        cornerShadowPaint.setStyle(Paint.Style.FILL);
        // Copies the corner paint's dither flag and fill style.
        edgeShadowPaint = new Paint(cornerShadowPaint);
    }

    public void drawCornerShadow(@NonNull Canvas canvas, @Nullable Matrix matrix,
                                 @NonNull RectF bounds, int shadowSize, float startAngle, float sweepAngle) {
        // A negative sweep skips the wedge and the inset, and orders the colors light to dark
        // outward.
        final boolean drawHorizontalEdge = sweepAngle < 0;
        Path arcPath = this.arcPath;
        if (drawHorizontalEdge) {
            RADIAL_COLORS[0] = 0;
            RADIAL_COLORS[1] = lightColor;
            RADIAL_COLORS[2] = mediumColor;
            RADIAL_COLORS[3] = darkColor;
        } else {
            arcPath.rewind();
            arcPath.moveTo(bounds.centerX(), bounds.centerY());
            arcPath.arcTo(bounds, startAngle, sweepAngle);
            arcPath.close();

            // The wedge is built from the original bounds, then the bounds grow by shadowSize on
            // every side, so the radius grows by shadowSize.
            float inset = -shadowSize;
            bounds.inset(inset, inset);

            RADIAL_COLORS[0] = 0;
            RADIAL_COLORS[1] = darkColor;
            RADIAL_COLORS[2] = mediumColor;
            RADIAL_COLORS[3] = lightColor;
        }

        float radius = bounds.width() / 2f;
        // Zero or negative width returns before any gradient is made.
        if (radius <= 0) {
            return;
        }
        // Example: radius 20 and shadowSize 5 give ratio 0.75 and positions 0, 0.75, 0.875, 1, so
        // the gradient is transparent out to 75% of the radius and then runs dark, medium, light.
        float cornerRatio = 1 - ((float) shadowSize / radius);
        RADIAL_POSITIONS[1] = cornerRatio;
        RADIAL_POSITIONS[2] = cornerRatio + ((1 - cornerRatio) / 2);

        final RadialGradient gradient = new RadialGradient(
                bounds.centerX(),
                bounds.centerY(),
                radius,
                RADIAL_COLORS,
                RADIAL_POSITIONS,
                Shader.TileMode.CLAMP);

        cornerShadowPaint.setShader(gradient);

        canvas.save();
        canvas.concat(matrix);
        // Squash it to an oval and draw it on the canvas.
        canvas.scale(1, bounds.height() / bounds.width());
        // Clip away the inner corner before drawing.
        if (!drawHorizontalEdge) {
            // Removes the inner wedge so shadow only shows outside the corner.
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, clipPaint);
        }
        canvas.drawArc(
                bounds,
                startAngle,
                sweepAngle,
                true,
                cornerShadowPaint);

        canvas.restore();
    }

    public void drawEdgeShadow(@NonNull Canvas canvas, @Nullable Matrix matrix, @NonNull RectF bounds,
                               int shadowSize) {
        // Example: top 10, bottom 20, size 4 gives bottom 24, and the offset then gives top 6 and
        // bottom 20, so the rectangle extends shadowSize upward.
        bounds.bottom += shadowSize;
        bounds.offset(0, -shadowSize);

        // Light at the top to dark at the bottom, at positions 0, 0.5 and 1.
        LINEAR_COLORS[0] = lightColor;
        LINEAR_COLORS[1] = mediumColor;
        LINEAR_COLORS[2] = darkColor;


        final LinearGradient linearGradient =
                new LinearGradient(
                        bounds.left,
                        bounds.top,
                        bounds.left,
                        bounds.bottom,
                        LINEAR_COLORS,
                        LINEAR_POSITIONS,
                        Shader.TileMode.CLAMP);
        edgeShadowPaint.setShader(linearGradient);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, edgeShadowPaint);
        canvas.restore();
    }

    @NonNull
    public Paint getShadowPaint() {
        // Its color is the dark shade and changes only through setShadowColor.
        return shadowPaint;
    }

    public void setShadowColor(int shadowColor) {
        // Alphas: 255 × 0.27 truncates to 68 and 255 × 0.08 to 20; the light shade has alpha 0.
        darkColor = ColorUtils.setAlphaComponent(shadowColor, (int)(255 * 0.27f));
        mediumColor = ColorUtils.setAlphaComponent(shadowColor, (int)(255 * 0.08f));
        lightColor = ColorUtils.setAlphaComponent(shadowColor, 0);

        shadowPaint.setColor(darkColor);
    }
}
