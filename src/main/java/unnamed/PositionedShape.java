package unnamed;

import android.graphics.PointF;

/**
 * Immutable shape model. Each toContent call creates a new PositionedShapeContent over the same
 * model.
 */
public class PositionedShape implements ContentModel {
    private final String name;
    private final AnimatableValue2<PointF, PointF> position;
    private final WidthValue size;
    private final boolean hidden;
    private final boolean reversed;

    public PositionedShape(String name, AnimatableValue2<PointF, PointF> position, WidthValue size, boolean hidden, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public Content toContent(com.airbnb.lottie.LottieDrawable drawable, BaseLayer layer) {
        return new PositionedShapeContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public AnimatableValue2<PointF, PointF> getPosition() {
        return position;
    }

    public WidthValue getSize() {
        return size;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isHidden() {
        return hidden;
    }
}
