/*
 * Animates a colour gradient between keyframes by interpolating into one preallocated gradient, so
 * each getValue call overwrites and returns the same object.
 */
package unnamed;

import java.util.List;

public class GradientColorKeyframeAnimator extends KeyframeAnimator<ColorGradient> {
  private final ColorGradient result;

  public GradientColorKeyframeAnimator(List<AnimationKeyframe<ColorGradient>> keyframes) {
    super(keyframes);
    // The size comes from the first keyframe's start value; a null start value gives a gradient of
    // zero colours.
    int numColors =
        keyframes.get(0).startValue == null
            ? 0
            : keyframes.get(0).startValue.getSize();
    result = new ColorGradient(new float[numColors], new int[numColors]);
  }

  @Override
  ColorGradient getValue(AnimationKeyframe<ColorGradient> keyframe, float keyframeProgress) {
    result.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    return result;
  }
}
