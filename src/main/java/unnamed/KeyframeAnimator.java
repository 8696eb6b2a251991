/*
 * A keyframe animation over ShapeData whose createAnimation wraps the inherited keyframes list in
 * a ShapeAnimatableValue.
 */
package unnamed;

import java.util.List;

public class KeyframeAnimator extends KeyframeAnimation<ShapeData, ShapeData> {
    public KeyframeAnimator(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public AnimatableValue<ShapeData, ShapeData> createAnimation() {
        return new ShapeAnimatableValue(keyframes);
    }
}
