/*
 * Three-dot loading drawable whose dots animate in turn rather than together.
 */
package unnamed;

public class StaggeredAnimator extends BaseDrawable {
    @Override
    public void configureAnimators(RingDrawable... animators) {
        // Each child starts 200 ms after the previous one.
        for (int i = 0; i < animators.length; i++) {
            // With three dots the delays are 200, 400 and 600 ms, so even the first dot waits.
            animators[i].setAnimationDelay((i + 1) * 200);
        }
    }

    @Override
    public RingDrawable[] createAnimators() {
        return new RingDrawable[] {
            new DotDrawable(),
            new DotDrawable(),
            new DotDrawable()
        };
    }
}
