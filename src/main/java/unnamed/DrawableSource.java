package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Supplies a drawable to display.
 */
public interface DrawableSource extends Renderable {
    /**
     * Drawable to render for this source.
     */
    public Drawable getDrawable();
}
