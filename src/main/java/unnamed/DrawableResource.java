/*
 * Wraps a non-null Drawable as a resource. It hands out fresh copies where the drawable allows it
 * and prepares bitmap data ahead of drawing.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
	protected final T drawable;

	public DrawableResource(T drawable) {
		this.drawable = (T) Preconditions.checkNotNull(drawable);
	}

	@NonNull
	public final T get() {
		Drawable.ConstantState currentState = drawable.getConstantState();
		// With a ConstantState, each call returns a new Drawable built from that state, so callers
		// can change their copy without touching the stored one. Without one, the same instance is
		// returned.
		return currentState == null ? drawable : (T) currentState.newDrawable();
	}

	public void initialize() {
		// Only bitmap drawables and a GIF's first frame are prepared; other drawable types do
		// nothing.
		if (drawable instanceof BitmapDrawable) {
			((BitmapDrawable) drawable).getBitmap().prepareToDraw();
		} else if (drawable instanceof GifDrawable) {
			((GifDrawable) drawable).getFirstFrame().prepareToDraw();
		}

	}
}
