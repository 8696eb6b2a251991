/*
 * Keyframe animation over integers whose createAnimatable wraps the same keyframe list in an
 * AnimatableIntegerValue2.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends KeyframeAnimation<Integer, Integer> {
	public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
		super(keyframes);
	}

	@Override
	public AnimatableValue<Integer, Integer> createAnimatable() {
		return new AnimatableIntegerValue2(keyframes);
	}
}
