package unnamed;

public class ShapePath implements ContentModel {
  private final String name;
  private final int index;
  private final AnimatableShape type;
  private final boolean hidden;

  public ShapePath(String name, int index, AnimatableShape type, boolean hidden) {
    this.name = name;
    this.index = index;
    this.type = type;
    this.hidden = hidden;
  }

  /**
   * Each call builds a new PathContent that reads this model.
   */
  @Override public Content toContent(com.airbnb.lottie.LottieDrawable drawable, DrawingLayer layer) {
    return new PathContent(drawable, layer, this);
  }

  public String getName() {
    return name;
  }

  public AnimatableShape getType() {
    return type;
  }

  public boolean isHidden() {
    return hidden;
  }


  /**
   * Only name and index appear; type and hidden are left out.
   */
  @Override
  public String toString() {
    return "ShapePath{" + "name=" + name
        + ", index="
        + index
        + '}';
  }
}
