/*
 * Custom image view that, when inflated with XML attributes, reads an initColor attribute and
 * applies it through AppUtils.applyColor. Both constructors run the same setup after the
 * superclass constructor.
 */
package co.solvaza.library.views.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import co.solvaza.library.R;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppUtils;

public final class AppImageView extends androidx.appcompat.widget.AppCompatImageView {
    public AppImageView(
            Context context,
            AttributeSet attrs
    ) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        applyInitColor(context, attrs);
    }

    private void applyInitColor(Context context, AttributeSet attrs) {
        // A view built without an attribute set has nothing to read, so no color is applied.
        if (attrs == null) {
            return;
        }
        final TypedArray array = context
                .obtainStyledAttributes(
                        attrs,
                        R.styleable.AppImageView,
                        0, 0
                );
        try {
            AppUtils.applyColor(this,
                    context,
                    array.getColor(R.styleable.AppImageView_initColor, AppUtils.getColorCompat(context, R.color.transparent)),
                    false);

        } finally {
            // Recycling in finally releases the styled-attribute array even if applying the color
            // throws.
            array.recycle();
        }
    }

    public AppImageView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        applyInitColor(context, attrs);
    }
}
