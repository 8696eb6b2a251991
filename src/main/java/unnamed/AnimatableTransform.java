/*
 * Groups nine optional animatable transform properties, each of which may be null when absent, and
 * exposes each through its own getter without changing it. The fields are final, so an instance
 * never changes after construction. createAnimation hands the whole object to a new
 * TransformKeyframeAnimation, and as a ContentModel it yields no drawable content.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class AnimatableTransform implements ContentModel {
    @Nullable
    private final AnimatablePointValue anchorPoint;
    @Nullable
    private final AnimatableValue2<PointF, PointF> position;
    @Nullable
    private final KeyframeAnimator scale;
    @Nullable
    private final AnimatableFloatValue rotation;
    @Nullable
    private final AnimatableIntegerValue opacity;
    @Nullable
    private final AnimatableFloatValue skew;
    @Nullable
    private final AnimatableFloatValue skewAngle;
    @Nullable
    private final AnimatableFloatValue startOpacity;
    @Nullable
    private final AnimatableFloatValue endOpacity;

    /**
     * Delegates to the full constructor with every property null, so each getter on this instance
     * returns null.
     */
    public AnimatableTransform() {
        this((AnimatablePointValue) null, (AnimatableValue2) null, (KeyframeAnimator) null, (AnimatableFloatValue) null, (AnimatableIntegerValue) null, (AnimatableFloatValue) null, (AnimatableFloatValue) null, (AnimatableFloatValue) null, (AnimatableFloatValue) null);
    }

    /**
     * Builds a fresh TransformKeyframeAnimation on every call and caches nothing, so callers that
     * need one shared animation must keep the returned object themselves.
     */
    public TransformKeyframeAnimation createAnimation() {
        return new TransformKeyframeAnimation(this);
    }

    @Override
    @Nullable
    public Content createContent(LottieDrawable lottieDrawable, BaseLayer layer) {
        return null;
    }

    @Nullable
    public AnimatablePointValue getAnchorPoint() {
        return this.anchorPoint;
    }

    @Nullable
    public AnimatableFloatValue getSkewAngle() {
        return this.skewAngle;
    }

    @Nullable
    public AnimatableIntegerValue getOpacity() {
        return this.opacity;
    }

    @Nullable
    public AnimatableValue2<PointF, PointF> getPosition() {
        return this.position;
    }

    @Nullable
    public AnimatableFloatValue getRotation() {
        return this.rotation;
    }

    @Nullable
    public KeyframeAnimator getScale() {
        return this.scale;
    }

    @Nullable
    public AnimatableFloatValue getStartOpacity() {
        return this.startOpacity;
    }

    @Nullable
    public AnimatableFloatValue getEndOpacity() {
        return this.endOpacity;
    }

    @Nullable
    public AnimatableFloatValue getSkew() {
        return this.skew;
    }

    /**
     * Stores each argument exactly as given, nulls included; no defaults are filled in here, so an
     * absent property stays null for every reader of its getter.
     */
    public AnimatableTransform(@Nullable AnimatablePointValue anchorPoint, @Nullable AnimatableValue2<PointF, PointF> position, @Nullable KeyframeAnimator scale, @Nullable AnimatableFloatValue rotation, @Nullable AnimatableIntegerValue opacity, @Nullable AnimatableFloatValue skew, @Nullable AnimatableFloatValue skewAngle, @Nullable AnimatableFloatValue startOpacity, @Nullable AnimatableFloatValue endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

}
