/*
 * Keeps a TextPaint set up from a Material TextAppearance and caches the measured width of text
 * drawn with it. setFont applies the appearance to the paint and starts async font loading through
 * fontCallback. When the font changes or loading ends, the cached width is marked dirty and the
 * optional FontStateCallback is told the text size changed. The callback is held weakly, so it may
 * disappear, and every notification first checks it for null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.ref.WeakReference;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FontTextHelper {

    @Nullable
    private WeakReference<FontStateCallback> callbackRef;

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private float textWidth;
    /**
     * True means the next getTextWidth must remeasure; it starts true so the first call measures.
     */
    private boolean dirty = true;

    public FontTextHelper(@Nullable FontStateCallback callback) {
        this.callbackRef = new WeakReference<>(null);
        setCallback(callback);
    }

    private float measureText(@Nullable CharSequence text) {
        if (text == null) {
            return (float) 0;
        }
        return paint.measureText(text, 0, text.length());
    }

    @Nullable
    private TextAppearance currentFont;

    @Nullable
    public TextAppearance getFont() {
        return this.currentFont;
    }

    @NonNull
    public TextPaint getPaint() {
        return paint;
    }

    /**
     * Measures only when dirty; otherwise it returns the cached width even for different text.
     * Example: after measuring "Hi", a call with "Hello" returns the width of "Hi" until
     * setDirty(true) or a font change.
     */
    public float getTextWidth(String text) {
        if (!this.dirty) {
            return textWidth;
        }
        this.textWidth = measureText(text);
        this.dirty = false;
        return textWidth;
    }

    public void setCallback(@Nullable FontStateCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    private final TextAppearanceFontCallback fontCallback = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int i) {
            dirty = true;
            final FontStateCallback callback = callbackRef.get();
            if (callback != null) {
                callback.onTextSizeChange();
            }
        }

        @Override
        public void onFontRetrieved(@NonNull Typeface typeface, boolean i) {
            // A true flag returns early without invalidating; only the false case marks the width
            // dirty and notifies.
            if (i) {
                return;
            }
            dirty = true;
            final FontStateCallback callback = callbackRef.get();
            if (callback != null) {
                 callback.onTextSizeChange();
            }
        }
    };

    /**
     * Applies a new font and notifies the callback.
     *  * @param font 字体对象
     *  * @param context Context
     */
    public void setFont(@Nullable TextAppearance font, Context context) {
        // Does nothing when the same reference is passed again. The callback's drawable state is
        // copied into the paint between the measure and draw updates, so the draw update sees it.
        // Passing null still notifies the callback but leaves the paint unchanged.
        if (currentFont != font) {
            this.currentFont = font;
            if (font != null) {
                font.updateMeasureState(context, paint, fontCallback);
                FontStateCallback callback = callbackRef.get();
                if (callback != null) {
                    paint.drawableState = callback.getState();
                }
                font.updateDrawState(context, paint, fontCallback);
                dirty = true;
            }
            FontStateCallback callback2 = callbackRef.get();
            if (callback2 != null) {
                callback2.onTextSizeChange();
                callback2.onStateChange(callback2.getState());
            }
        }
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     *  * 字体更新
     *  * @param context Context
     */
    public void updateFont(Context context) {
        // Requires a non-null font installed by setFont; it reapplies the draw state without
        // touching dirty.
        currentFont.updateDrawState(context, paint, fontCallback);
    }

    public interface FontStateCallback {

        boolean onStateChange(int[] iArr);

        @NonNull
        int[] getState();

         void onTextSizeChange();
    }
}
