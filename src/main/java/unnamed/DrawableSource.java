package unnamed;

import android.graphics.drawable.Drawable;
import coil.target.Target;

/**
 * Supplies a drawable to display.
 */
public interface DrawableSource extends Target {
    /**
     * Drawable to render for this source.
     */
    public Drawable getDrawable();
}
