/*
 * Builds a path from line and arc steps and records a matching shadow Operation for each step.
 * applyTo replays the segments onto a Path, while operations are drawn through a ShadowDrawer,
 * either directly or through snapshot. The builder tracks a current point and a current heading
 * angle; before each operation it adds a zero-radius arc that turns the heading to the new one, so
 * corner shadows fill the turn. reset and moveTo clear both lists and set a new start point, start
 * heading and end heading. snapshot sweeps to that end heading before copying the operations.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A builder for creating and adding {@link PathSegment}s and their shadow {@link Operation}s.
 */
public class PathBuilder {

    /**
     * Heading of the path in degrees; it starts at 270 after the constructor or moveTo, and
     * sweepTo compares it against the next heading.
     */
    @Deprecated
    public float currentAngle;
    /**
     * Heading the path should finish on, computed as (startAngle + sweepAngle) % 360; snapshot
     * sweeps to it.
     */
    @Deprecated
    public float endAngle;
    private final List<PathSegment> segments = new ArrayList<>();
    private final List<Operation> operations = new ArrayList<>();
    @Deprecated
    public float currentX;
    @Deprecated
    public float currentY;
    /**
     * Only reset writes this field, and always with false; isClosed reports it.
     */
    private boolean closed;
    /**
     * left and top are the start point recorded by reset; unlike currentX and currentY, they do
     * not move as segments are added.
     */
    @Deprecated
    public float left;
    @Deprecated
    public float top;

    /**
     * Starts at the origin with heading 270 and zero sweep, so endAngle is 270 as well.
     */
    public PathBuilder() {
        reset(0, 0, 270, 0);
    }

    /**
     * 添加一个圆弧线，并推动path向前走
     *
     * @param left       left edge of the arc's oval
     * @param top        top edge of the arc's oval
     * @param right      right edge of the arc's oval
     * @param bottom     bottom edge of the arc's oval
     * @param startAngle start angle of the arc
     * @param sweepAngle number of degrees to sweep; negative values sweep the other way
     */
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        ArcSegment arcSegment = new ArcSegment(left, top, right, bottom);
        arcSegment.setStartAngle(startAngle);
        arcSegment.setSweepAngle(sweepAngle);
        segments.add(arcSegment);
        ArcOperation arcOperation = new ArcOperation(arcSegment);
        // startAngle2 is where the arc ends; for example, start 180 with sweep 90 ends at 270.
        float startAngle2 = startAngle + sweepAngle;
        // A negative sweep travels the arc backwards, so both headings are turned by 180 degrees.
        // For example, start 90 with sweep -90 gives drawAngle 270 and traditionalAngle (0 + 180)
        // % 360 = 180.
        boolean newSweepRight = sweepAngle < 0;
        // Revert angle.
        float drawAngle = !newSweepRight ? startAngle : (startAngle + 180) % 360;
        float traditionalAngle = !newSweepRight ? startAngle2 : (startAngle2 + 180) % 360;
        addOperation(arcOperation, drawAngle, traditionalAngle);

        // The new point is the arc's end on the ellipse: the centre plus half the width times cos,
        // and half the height times sin, of the end angle. For example, oval 0,0,100,100 ending at
        // 90 degrees gives (50, 100).
        float newX = (left + right) * 0.5f + ((right - left) / 2f) * (float) Math.cos(Math.toRadians(startAngle2));
        float newY = (top + bottom) * 0.5f + ((bottom - top) / 2f) * (float) Math.sin(Math.toRadians(startAngle2));

        setCurrentX(newX);
        setCurrentY(newY);
    }

    /**
     * First turns the heading to the operation's start angle, adding a gap arc when needed, then
     * records the operation and leaves the heading at its end angle. This order puts the gap arc
     * before the operation it leads into.
     */
    private void addOperation(Operation operation, float traditionalStartAngle, float traditionalEndAngle) {
        sweepTo(traditionalStartAngle);
        operations.add(operation);

        setCurrentAngle(traditionalEndAngle);
    }

    private void setLeft(float left) {
        this.left = left;
    }

    private void setTop(float top) {
        this.top = top;
    }

    private void setCurrentX(float currentX) {
        this.currentX = currentX;
    }

    private void setCurrentY(float currentY) {
        this.currentY = currentY;
    }

    private void setCurrentAngle(float currentAngle) {
        this.currentAngle = currentAngle;
    }

    private void setEndAngle(float endAngle) {
        this.endAngle = endAngle;
    }

    float getCurrentX() {
        return currentX;
    }

    float getCurrentY() {
        return currentY;
    }

    float getLeft() {
        return left;
    }

    float getTop() {
        return top;
    }

    private float getCurrentAngle() {
        return currentAngle;
    }

    private float getEndAngle() {
        return endAngle;
    }

    boolean isClosed() {
        return closed;
    }

    /**
     * Applies all of this builder's segments to path using matrix.
     */
    public void applyTo(Matrix matrix, Path path) {
        // Applies segments in insertion order, each adding to path under matrix.
        int size = segments.size();
        for (int i = 0; i < size; i++) {
            segments.get(i).apply(matrix, path);
        }
    }

    public void lineTo(float x, float y) {
        LineSegment line = new LineSegment();
        line.endX = x;
        line.endY = y;
        segments.add(line);

        // Must be built before setCurrentX and setCurrentY below, because it records the current
        // point as the line's start.
        LineOperation operation = new LineOperation(line, getCurrentX(), getCurrentY());
        // The heading is the line's angle plus 270; it is used as both start and end because a
        // line does not turn.
        addOperation(operation, operation.getAngle() + 270, operation.getAngle() + 270);

        setCurrentX(x);
        setCurrentY(y);
    }

    /**
     * This returns a snapshot of the operations present in this builder as a single {@link Operation}.
     * This copy can be used to draw the shadow of the path without affecting the operations in this object.
     */
    @NonNull
    Operation snapshot(Matrix transform) {
        // Sweeping to endAngle adds the closing gap arc to the live list first, so the copy
        // includes it.
        sweepTo(getEndAngle());

        // The matrix and the operation list are copied, so later builder changes do not alter the
        // snapshot; the Operation objects themselves are shared. The transform passed to
        // drawOperation is ignored in favour of this copy.
        final Matrix snapshotTransform = new Matrix(transform);
        final List<Operation> operations = new ArrayList<>(this.operations);
        return new Operation() {

            @Override
            public void drawOperation(Matrix transform, ShadowDrawer shadowDrawer, int opacity, Canvas canvas) {
                for (Operation operation : operations) {
                    operation.drawOperation(snapshotTransform, shadowDrawer, opacity, canvas);
                }
            }
        };
    }

    /**
     * Starts a new path at the given point and drops all earlier segments and operations.
     */
    public void moveTo(float currentX, float currentY) {
        reset(currentX, currentY, 270, 0);
    }

    public void reset(float currentX, float currentY, float startAngle, float sweepAngle) {
        setLeft(currentX);
        setTop(currentY);

        setCurrentX(currentX);
        setCurrentY(currentY);

        setCurrentAngle(startAngle);
        // For example, start 270 with sweep 180 gives an end heading of 450 % 360 = 90.
        float newEndAngle = (startAngle + sweepAngle) % 360;
        setEndAngle(newEndAngle);

        segments.clear();
        operations.clear();
        closed = false;
    }

    private void sweepTo(float newAngle) {
        if (getCurrentAngle() == newAngle) {
            return;
        }
        // Adding 360 keeps the difference non-negative; for example, going from 350 to 10 gives
        // (10 - 350 + 360) % 360 = 20.
        float sweepAngle = (newAngle - getCurrentAngle() + 360) % 360;
        // A turn of more than 180 degrees is not filled, and the heading is left unchanged here.
        if (sweepAngle > 180) {
            return;
        }

        // Fill the gap between the current angle and the new one with a zero-radius arc.
        ArcSegment arcSegment = new ArcSegment(getCurrentX(), getCurrentY(), getCurrentX(), getCurrentY());
        arcSegment.setStartAngle(getCurrentAngle());
        arcSegment.setSweepAngle(sweepAngle);
        operations.add(new ArcOperation(arcSegment));
        setCurrentAngle(newAngle);
    }

    /**
     * Append arc to the path.
     * The arc oval defined by the rectangle left, top, right, bottom, starting at startAngle
     * and extending sweepAngle degrees.
     */
    public static class ArcSegment extends PathBuilder.PathSegment {
        // Temporary values, do not use outside of this class.
        private final static RectF scratchRect = new RectF();
        @Deprecated
        public float left;
        @Deprecated
        public float top;
        @Deprecated
        public float right;
        @Deprecated
        public float bottom;
        @Deprecated
        public float startAngle;
        @Deprecated
        public float sweepAngle;

        public ArcSegment(float left, float top, float right, float bottom) {
            setLeft(left);
            setTop(top);
            setRight(right);
            setBottom(bottom);
        }

        private float getLeft() {
            return left;
        }

        private void setLeft(float left) {
            this.left = left;
        }

        private float getTop() {
            return top;
        }

        private void setTop(float top) {
            this.top = top;
        }

        private float getRight() {
            return right;
        }

        private void setRight(float right) {
            this.right = right;
        }

        private float getBottom() {
            return bottom;
        }

        private void setBottom(float bottom) {
            this.bottom = bottom;
        }

        private float getStartAngle() {
            return startAngle;
        }

        private void setStartAngle(float startAngle) {
            this.startAngle = startAngle;
        }

        private float getSweepAngle() {
            return sweepAngle;
        }

        private void setSweepAngle(float sweepAngle) {
            this.sweepAngle = sweepAngle;
        }

        @Override
        public void apply(@NonNull Matrix transform, @NonNull Path path) {
            // Undo the transform so the arc is added in untransformed coordinates, then reapply it.
            Matrix inverse = matrix;
            // invert writes into the segment's own matrix, so each segment reuses one scratch
            // matrix instead of allocating one on every apply.
            transform.invert(inverse);
            path.transform(inverse);
            scratchRect.set(getLeft(), getTop(), getRight(), getBottom());
            // With forceMoveTo false, a line joins the current point to the arc's start when the
            // two differ.
            path.arcTo(
                    scratchRect,
                    getStartAngle(),
                    getSweepAngle(),
                    /* forceMoveTo= */ false);
            path.transform(transform);
        }
    }

    /**
     * Stores only the end point; the start is wherever the path is when apply runs.
     */
    public static class LineSegment extends PathSegment {
        private float endX;
        private float endY;

        @Override
        public void apply(@NonNull Matrix transform, @NonNull Path path) {
            // Undo the transform so the line is added in untransformed coordinates, then reapply it.
            Matrix inverse = matrix;
            transform.invert(inverse);
            path.transform(inverse);
            path.lineTo(endX, endY);
            path.transform(transform);
        }
    }

    public abstract static class PathSegment {
        /**
         * Scratch space that each segment's apply uses for the inverse transform.
         */
        protected final Matrix matrix = new Matrix();

        public abstract void apply(Matrix transform, Path path);
    }

    static class ArcOperation extends Operation {

        private final ArcSegment arc;

        public ArcOperation(PathBuilder.ArcSegment arc) {
            this.arc = arc;
        }

        @Override
        public void drawOperation(Matrix transform, @NonNull ShadowDrawer shadowDrawer, int opacity, @NonNull Canvas canvas) {
            // Passes the arc's oval and angles to drawCornerShadow; gap arcs from sweepTo have a
            // zero-size oval at the current point.
            float startAngle = arc.getStartAngle();
            float sweepAngle = arc.getSweepAngle();
            RectF rect = new RectF(arc.getLeft(), arc.getTop(), arc.getRight(), arc.getBottom());
            shadowDrawer.drawCornerShadow(
                    canvas,
                    transform,
                    rect,
                    opacity,
                    startAngle,
                    sweepAngle);
        }
    }

    static class LineOperation extends Operation {

        private final LineSegment line;
        private final float startX;
        private final float startY;

        public LineOperation(LineSegment line, float startX, float startY) {
            this.line = line;
            this.startX = startX;
            this.startY = startY;
        }

        @Override
        public void drawOperation(Matrix transform, @NonNull ShadowDrawer shadowDrawer, int opacity, @NonNull Canvas canvas) {
            // The edge is a zero-height rect along x, as long as the line, which is then moved to
            // the start point and rotated by getAngle. For example, a line from (0,0) to (3,4)
            // gives a rect 5 long rotated about 53.13 degrees.
            float deltaY = line.endY - startY;
            float deltaX = line.endX - startX;
            RectF rect = new RectF(0, 0, (float) Math.hypot(deltaY, deltaX), 0);
            Matrix edgeTransform = new Matrix(transform);
            edgeTransform.preTranslate(startX, startY);
            edgeTransform.preRotate(getAngle());
            shadowDrawer.drawEdgeShadow(canvas, edgeTransform, rect, opacity);
        }

        /**
         * A vertical line divides by zero in float and gives +90 or -90 degrees, depending on the
         * sign of dy, while a zero-length line gives NaN.
         */
        float getAngle() {
            return (float) Math.toDegrees(Math.atan((line.endY - startY) / (line.endX - startX)));
        }
    }

    abstract static class Operation {
        static final Matrix identityMatrix = new Matrix();

        /**
         * Draws with the identity matrix, so shadows use the coordinates recorded in the
         * operation.
         */
        public final void draw(ShadowDrawer shadowDrawer, int opacityScale, Canvas canvas) {
            drawOperation(identityMatrix, shadowDrawer, opacityScale, canvas);
        }

        public abstract void drawOperation(Matrix transform, ShadowDrawer shadowDrawer, int opacity, Canvas canvas);
    }
}
