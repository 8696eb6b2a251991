/*
 * Text view that reads an htmlText attribute from XML, converts it with AppUtils.fromHtml and
 * shows the styled result in place of any text the superclass set. Both constructors reject a null
 * attribute set and then run the same step.
 */
package co.solvaza.library.views.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;

import co.solvaza.library.R;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppUtils;

public final class AppTextView extends androidx.appcompat.widget.AppCompatTextView {
    public AppTextView(
            Context context,
            AttributeSet attributeSet
    ) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The Kotlin check throws on a null attribute set, so the null test in applyHtmlText
        // cannot pass from these constructors.
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        applyHtmlText(context, attributeSet);
    }

    private void applyHtmlText(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        final TypedArray array = context
                .obtainStyledAttributes(
                        attrs,
                        R.styleable.AppTextView,
                        0, 0
                );
        try {
            String text = array.getString(R.styleable.AppTextView_htmlText);
            // Without an htmlText attribute getString gives null, and the text set by the
            // superclass stays as it is.
            if (text != null) {
                Spanned htmlText = AppUtils.fromHtml(text);
                // If the conversion yields null, the existing text is also kept.
                if (htmlText != null) {
                    setText(htmlText);
                }
            }
        } finally {
            // Recycling in finally releases the array even if parsing or setText throws.
            array.recycle();
        }
    }

    public AppTextView(
            Context context,
            AttributeSet attributeSet,
            int defStyleAttr
    ) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        applyHtmlText(context, attributeSet);

    }

}
