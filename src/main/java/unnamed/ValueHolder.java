/*
 * Holds a value for a Lottie keyframe animation and supplies it for each frame. interpolate fills
 * one reused LottieFrameInfo with the frame data and passes it to resolveValue, which here returns
 * the fixed value. A subclass can override resolveValue to compute a value from that frame info.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class ValueHolder<T> {
    @Nullable
    private BaseKeyframeAnimation<?, ?> animator;
    @Nullable
    protected T value = null;

    /**
     * One instance is reused by every interpolate call, so the frame info seen by resolveValue is
     * overwritten on the next call.
     */
    private final LottieFrameInfo<T> values = new LottieFrameInfo<>();

    public ValueHolder() {
    }

    public ValueHolder(@Nullable T value) {
        this.value = value;
    }

    @Nullable
    public T resolveValue(LottieFrameInfo<T> frameInfo) {
        return value;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T interpolate(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return resolveValue(values.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setAnimator(@Nullable BaseKeyframeAnimation<?, ?> animator) {
        this.animator = animator;
    }
}
