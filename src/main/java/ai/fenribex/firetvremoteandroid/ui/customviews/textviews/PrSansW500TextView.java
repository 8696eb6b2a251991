/*
 * A text view whose two constructors apply the pr_sans_w500 font resource and turn off font
 * padding, so any layout using it gets that typeface without XML typeface attributes.
 */
package ai.fenribex.firetvremoteandroid.ui.customviews.textviews;

import ai.fenribex.firetvremoteandroid.R;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

public class PrSansW500TextView extends AppCompatTextView {

    /**
     * Used when inflating from XML; passes 0 as the style attribute so the three-argument
     * constructor does all the setup.
     */
    public PrSansW500TextView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrSansW500TextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(ResourcesCompat.getFont(context, R.font.pr_sans_w500));

        setIncludeFontPadding(false);
    }
}
