/*
 * Static helpers for animations: null-tolerant running and started checks plus a start-once call
 * for Android animators, and bulk start, stop and any-running checks over varargs of spinner
 * sprites.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class AnimatorUtils {

    public static boolean isAnimatorRunning(ValueAnimator animator) {
        return animator != null && animator.isRunning();
    }

    /**
     * Returns at the first running sprite; with no arguments the loop never runs and the result is
     * false.
     */
    public static boolean anyRunning(Sprite... animators) {
        for (Sprite animator : animators) {
            if (animator.isRunning()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAnimatorStarted(ValueAnimator animator) {
        return animator != null && animator.isStarted();
    }

    public static void startIfNotStarted(Animator animator) {
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    public static void startAll(Sprite... animators){
        for (Sprite animator : animators) {
            animator.start();
        }
    }
    public static void stopAll(Sprite... animators){
        for (Sprite animator : animators) {
            animator.stop();
        }
    }
}
