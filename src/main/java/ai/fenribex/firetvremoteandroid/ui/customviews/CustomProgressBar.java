/*
 * Progress bar that, in its constructors, tints the progress with one color resource and fills its
 * background with another, both resolved through the context.
 */
package ai.fenribex.firetvremoteandroid.ui.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public final class CustomProgressBar extends ProgressBar {

	public CustomProgressBar(@NonNull Context context, AttributeSet attrs) {
		// Delegates with default style 0, so both constructors apply the same colors.
		this(context, attrs, 0);
	}

	public CustomProgressBar(@NonNull Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setProgressTintList(ColorStateList.valueOf(getContext().getColor(2131099746)));
		setBackgroundColor(getContext().getColor(2131099717));
	}
}
