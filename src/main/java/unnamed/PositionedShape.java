/*
 * Immutable model of an ellipse in an animation layer: a name, an animated position, an animated
 * size, and hidden and reversed flags. toContent turns it into drawable ellipse content by
 * wrapping the same values in a CircleShape, which a new EllipseContent then uses together with
 * the drawable and layer.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.EllipseContent;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class PositionedShape implements ContentModel {
    private final String name;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatablePointValue size;
    private final boolean hidden;
    private final boolean reversed;

    /**
     * Values are stored as given, without null checks, and the getters return the same references.
     */
    public PositionedShape(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size, boolean hidden, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public Content toContent(com.airbnb.lottie.LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        // CircleShape takes reversed before hidden, the reverse of this class's constructor order.
        // Passing them in the other order here would swap the two flags.
        return new EllipseContent(drawable, layer, new CircleShape(name, position, size, reversed, hidden));
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatablePointValue getSize() {
        return size;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isHidden() {
        return hidden;
    }
}
