/*
 * Indicator built from three dot drawables whose animations start one after another.
 */
package unnamed;

public class StaggeredTransitionSet extends BaseDrawable {
    @Override
    public void configureAnimators(RingDrawable... animators) {
        int count = animators.length;
        for (int index = 0; index < count; index++) {
            RingDrawable animator = animators[index];
            // The delay grows with position, so the three dots get 200, 400 and 600.
            animator.setAnimationDelay((index + 1) * 200);
        }
    }

    @Override
    public RingDrawable[] createAnimators() {
        DotDrawable animator1 = new DotDrawable();
        DotDrawable animator2 = new DotDrawable();
        DotDrawable animator3 = new DotDrawable();
        return new RingDrawable[]{animator1, animator2, animator3};
    }
}
