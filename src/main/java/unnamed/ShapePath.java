/*
 * Lottie content model for one shape path. It stores a name, an index, an animatable shape value
 * and a hidden flag. toContent wraps the same four values in Lottie's own ShapePath and builds a
 * ShapeContent from it for the given drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ShapeContent;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapePath implements ContentModel {
  private final String name;
  private final int index;
  private final AnimatableShapeValue type;
  private final boolean hidden;

  public ShapePath(String name, int index, AnimatableShapeValue type, boolean hidden) {
    this.name = name;
    this.index = index;
    this.type = type;
    this.hidden = hidden;
  }

  @Override public Content toContent(com.airbnb.lottie.LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
    // The library class is fully qualified because this class has the same simple name. The
    // composition argument is not used.
    return new ShapeContent(drawable, layer, new com.airbnb.lottie.model.content.ShapePath(name, index, type, hidden));
  }

  public String getName() {
    return name;
  }

  public AnimatableShapeValue getType() {
    return type;
  }

  public boolean isHidden() {
    return hidden;
  }


  @Override
  public String toString() {
    // Only the name and index appear in the output; the shape value and the hidden flag are left
    // out.
    return "ShapePath{" + "name=" + name
        + ", index="
        + index
        + '}';
  }
}
