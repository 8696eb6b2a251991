// Stand-in for Android-SpinKit's SpriteAnimatorBuilder under the name the copies in unnamed use (SpinKit is on no reachable registry): only the members that those copies call.
package unnamed;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a repeating animator of a shape's properties from keyframes.
 */
public class AnimatorBuilder {
    private static final Property<RingDrawable, Float> SCALE = new Property<RingDrawable, Float>(Float.class, "scale") {
        @Override
        public Float get(RingDrawable drawable) {
            return drawable.getScale();
        }

        @Override
        public void set(RingDrawable drawable, Float value) {
            drawable.setScale(value);
        }
    };

    private final RingDrawable target;
    private final List<PropertyValuesHolder> holders = new ArrayList<>();
    private long duration = 2000;
    private TimeInterpolator interpolator;

    public AnimatorBuilder(RingDrawable target) {
        this.target = target;
    }

    /** values[i] is the scale at fraction fractions[i] of the duration. */
    public AnimatorBuilder scale(float[] fractions, Float... values) {
        Keyframe[] keyframes = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            keyframes[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        holders.add(PropertyValuesHolder.ofKeyframe(SCALE, keyframes));
        return this;
    }

    public AnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Eases in and out within each stretch between two of the fractions. */
    public AnimatorBuilder easing(final float... fractions) {
        interpolator = input -> {
            for (int i = 1; i < fractions.length; i++) {
                if (input <= fractions[i]) {
                    float start = fractions[i - 1];
                    float span = fractions[i] - start;
                    float t = span == 0 ? 1f : (input - start) / span;
                    return start + span * (float) ((1 - Math.cos(t * Math.PI)) / 2);
                }
            }
            return input;
        };
        return this;
    }

    public ValueAnimator build() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, holders.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        return animator;
    }
}
