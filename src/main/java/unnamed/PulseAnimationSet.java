/*
 * A two-dot pulse. createAnimators supplies two identical dots whose scale goes from 0 to 1 and
 * back to 0 over a duration of 2000. configureAnimators then offsets the second dot by a delay of
 * 1000, exactly half that duration.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

public class PulseAnimationSet extends BaseDrawable {
    public PulseAnimationSet() {
    }

    @Override
    public void configureAnimators(RingDrawable... animators) {
        super.configureAnimators(animators);
        // API level 24 and later get a delay of 1000 on the second dot, while older levels get
        // -1000.
        if (Build.VERSION.SDK_INT >= 24) {
            animators[1].setAnimationDelay(1000);
        } else {
            animators[1].setAnimationDelay(-1000);
        }

    }

    @Override
    public RingDrawable[] createAnimators() {
        return new RingDrawable[]{new AlphaPulseAnimator(), new AlphaPulseAnimator()};
    }

    private class AlphaPulseAnimator extends DotDrawable {
        AlphaPulseAnimator() {
            this.setAlpha(153);
            // Each dot starts at scale 0, matching the first keyframe value of its animator.
            super.setScale(0.0F);
        }

        @Override
        public ValueAnimator createAnimator() {
            float[] fractions = new float[]{0.0F, 0.5F, 1.0F};
            AnimatorBuilder builder = new AnimatorBuilder(this);
            // The same fractions array serves as the keyframe times and as the easing argument, so
            // the peak scale of 1 falls at fraction 0.5.
            return builder.scale(fractions, new Float[]{0.0F, 1.0F, 0.0F}).duration(2000L).easing(fractions).build();
        }
    }
}
