package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayUtils {

    /**
     * Index 0 is the platform theme attribute and index 1 the library one; lookups read them by
     * these positions.
     */
    private static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    private static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    /** Returns the resource id of the theme resource set on {@code attrs}. */
    @StyleRes
    private static int resolveThemeResId(@NonNull Context context, AttributeSet attrs) {
        TypedArray themeAttributes = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeResId = themeAttributes.getResourceId(0, 0);
        int appThemeResId = themeAttributes.getResourceId(1, 0);
        // Values are copied out before the TypedArray is recycled, since it must not be read
        // afterwards.
        themeAttributes.recycle();
    // The platform attribute wins; the library attribute is used only when the platform one is
    // unset (0).
    return themeResId == 0 ? appThemeResId : themeResId;
    }

    /**
     * Returns the id of the overlay theme set via {@code R.attr.materialThemeOverlay}.
     */
    @StyleRes
    private static int resolveOverlayResId(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int themeOverlayAttr,
            @StyleRes int defStyleRes) {
        TypedArray overlayAttr =
                context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, themeOverlayAttr, defStyleRes);
        int overlayResId = overlayAttr.getResourceId(0, 0);
        overlayAttr.recycle();
        return overlayResId;
    }

    /**
     * Adds an overlay theme to the context based on the theme attributes specified by {@code
     * R.attr.materialThemeOverlay} if any. Is a no-op if an overlay resource is specified but an
     * instance of that overlay is already specified as the top level theme.
     */
    @NonNull
    public static Context wrap(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int themeOverlayAttr,
            @StyleRes int defStyleRes) {

        int overlayResId = resolveOverlayResId(context, attrs, themeOverlayAttr, defStyleRes);
        // Skips wrapping when the context already wraps this exact overlay, so repeated calls
        // don't stack it twice.
        boolean isWrapped =
                (context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == overlayResId);
        if (overlayResId != 0 && !isWrapped) {
            Context wrappedContext = new ContextThemeWrapper(context, overlayResId);
            // The view's own theme is applied with force=true on top of the overlay, so its values
            // override the overlay's.
            int themeResId = resolveThemeResId(context, attrs);
            if (themeResId != 0) {
                wrappedContext.getTheme().applyStyle(themeResId, true);
            }
            return wrappedContext;
        }

        return context;
    }


}
