package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Immutable stroke description. Every value is stored exactly as passed, with no checks, defaults
 * or copies.
 */
public class ShapeStroke implements ContentModel {

    @Nullable
    private final AnimatableFloatValue dashSpace;
    private final List<AnimatableFloatValue> dashPattern;
    private final AnimatableFloatValue dashOffset;
    private final StrokeStyle.CapType capType;
    private final StrokeStyle.JoinType joinType;
    private final boolean hidden;
    private final WidthValue width;
    private final WidthValue offset;
    private final ShapeElement shape;
    private final ColorValue color;
    private final String name;
    private final AnimatableIntegerValue opacity;
    private final float miterLimit;

    public ShapeStroke(String name, ShapeElement shape, ColorValue color, AnimatableIntegerValue opacity, WidthValue width, WidthValue offset,
                       AnimatableFloatValue dashOffset, StrokeStyle.CapType capType, StrokeStyle.JoinType joinType, float miterLimit, List<AnimatableFloatValue> dashPattern, @Nullable AnimatableFloatValue dashSpace, boolean hidden) {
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
        // The list is kept by reference, so getDashPattern returns this same list and outside
        // changes to it show up here.
        this.dashPattern = dashPattern;
        // May be null, unlike the other values, so callers of getDashSpace must handle that case.
        this.dashSpace = dashSpace;
        this.hidden = hidden;
    }

    /**
     * Builds a new content object on each call and passes this model to it; nothing is cached or
     * shared between calls.
     */
    @Override
    public Content createContent(com.airbnb.lottie.n lottieDrawable, Layer baseLayer) {
        return new ShapeStrokeContent(lottieDrawable, baseLayer, this);
    }

    public StrokeStyle.CapType getCapType() {
        return capType;
    }

    @Nullable
    public AnimatableFloatValue getDashSpace() {
        return dashSpace;
    }

    public WidthValue getOffset() {
        return offset;
    }

    public ColorValue getColor() {
        return color;
    }

    public ShapeElement getShape() {
        return shape;
    }

    public StrokeStyle.JoinType getJoinType() {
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

    public WidthValue getWidth() {
        return width;
    }

    public AnimatableFloatValue getDashOffset() {
        return dashOffset;
    }

    public boolean isHidden() {
        return hidden;
    }
}
