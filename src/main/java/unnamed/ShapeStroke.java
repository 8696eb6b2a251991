/*
 * Holds the fixed settings of a gradient stroke in an animation and turns them into drawable
 * content. The constructor stores each value as given. toContent passes all thirteen values, in
 * constructor order, into a new GradientStroke and wraps it in a GradientStrokeContent bound to
 * the given drawable and layer. The getters return the stored fields unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.GradientStrokeContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke.LineCapType;
import com.airbnb.lottie.model.content.ShapeStroke.LineJoinType;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class ShapeStroke implements ContentModel {

    /**
     * The only field marked nullable, so getDashSpace can return null and toContent passes that
     * null on.
     */
    @Nullable
    private final AnimatableFloatValue dashSpace;
    /**
     * Stored by reference, so getDashPattern returns the same list object the constructor
     * received.
     */
    private final List<AnimatableFloatValue> dashPattern;
    private final AnimatableFloatValue dashOffset;
    private final LineCapType capType;
    private final LineJoinType joinType;
    private final boolean hidden;
    private final AnimatablePointValue width;
    private final AnimatablePointValue offset;
    private final GradientType shape;
    private final AnimatableGradientColorValue color;
    private final String name;
    private final AnimatableIntegerValue opacity;
    /**
     * A plain float rather than an animatable value, so it stays constant for the life of the
     * stroke.
     */
    private final float miterLimit;

    /**
     * toContent passes the values to GradientStroke in this same parameter order, so any change
     * here must keep the two lists aligned; the order differs from the field declarations.
     */
    public ShapeStroke(String name, GradientType shape, AnimatableGradientColorValue color, AnimatableIntegerValue opacity, AnimatablePointValue width, AnimatablePointValue offset,
                       AnimatableFloatValue dashOffset, LineCapType capType, LineJoinType joinType, float miterLimit, List<AnimatableFloatValue> dashPattern, @Nullable AnimatableFloatValue dashSpace, boolean hidden) {
        this.name = name;
        this.shape = shape;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.offset = offset;
        this.dashOffset = dashOffset;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashSpace = dashSpace;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(LottieDrawable lottieDrawable, LottieComposition composition, BaseLayer baseLayer) {
        return new GradientStrokeContent(lottieDrawable, baseLayer, new GradientStroke(name, shape, color, opacity, width, offset, dashOffset, capType, joinType, miterLimit, dashPattern, dashSpace, hidden));
    }

    public LineCapType getCapType() {
        return capType;
    }

    @Nullable
    public AnimatableFloatValue getDashSpace() {
        return dashSpace;
    }

    public AnimatablePointValue getOffset() {
        return offset;
    }

    public AnimatableGradientColorValue getColor() {
        return color;
    }

    public GradientType getShape() {
        return shape;
    }

    public LineJoinType getJoinType() {
        return joinType;
    }

    public List<AnimatableFloatValue> getDashPattern() {
        return dashPattern;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public String getName() {
        return name;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public AnimatablePointValue getWidth() {
        return width;
    }

    public AnimatableFloatValue getDashOffset() {
        return dashOffset;
    }

    /**
     * The flag is stored here and passed on to GradientStroke in toContent; it does not change the
     * fields this class holds.
     */
    public boolean isHidden() {
        return hidden;
    }
}
