/*
 * A keyframe animation over Point keyframes whose createAnimation builds a new ShapeData from the
 * inherited keyframes on every call.
 */
package unnamed;

import java.util.List;

public class ValueKeyframeAnimator extends KeyframeAnimation<Point, Point> {
    public ValueKeyframeAnimator(List<Keyframe<Point>> keyframes) {
        super(keyframes);
    }

    @Override
    public ShapeData createAnimation() {
        return new ShapeData(keyframes);
    }
}
