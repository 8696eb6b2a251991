/*
 * A two-sided switch built around an inner MotionLayout. The constructor reads two icon drawables,
 * two thumb drawables and the starting side from styled attributes, then inflates the layout.
 * onFinishInflate applies the icons and listens to the MotionLayout. While a transition runs, its
 * progress is forwarded, selectedOption flips at the halfway point and the thumb drawable follows.
 * When the transition completes, the selected side is reported.
 */
package ai.fenribex.firetvremoteandroid.ui.customviews;

import ai.fenribex.firetvremoteandroid.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.SwitchOption;
import kotlin.Unit;

public final class SwitchView extends FrameLayout {
    private ImageView leftIcon;
    private ImageView rightIcon;
    private ImageView thumbIcon;
    private MotionLayout motionLayout;
    private Function1<? super Float, Unit> onTransitionChanged;
    private Function1<? super SwitchOption, Unit> onSelectedItemChanged;
    /**
     * The constructor overwrites this with the attribute at index 4. It is then updated on every
     * transition change.
     */
    private SwitchOption selectedOption = SwitchOption.LEFT;
    /**
     * Each of these is 0 when its attribute is missing.
     */
    private int leftIconRes;
    private int leftThumbRes;
    private int rightIconRes;
    private int rightThumbRes;

    // Applies the default arguments selected by the mask bits.
    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void inflateLayout() {
        FrameLayout.inflate(getContext(), 2131558890, this);
    }

    public final Function1<SwitchOption, Unit> getOnSelectedItemChanged() {
        return (Function1<SwitchOption, Unit>) onSelectedItemChanged;
    }

    public final Function1<Float, Unit> getOnTransitionChanged() {
        return (Function1<Float, Unit>) onTransitionChanged;
    }

    public final SwitchOption getSelectedOption() {
        return selectedOption;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.leftIcon = (ImageView) findViewById(2131362527);
        this.rightIcon = (ImageView) findViewById(2131362536);
        this.thumbIcon = (ImageView) findViewById(2131362540);
        this.motionLayout = (MotionLayout) findViewById(2131362773);
        ImageView leftIcon = this.leftIcon;
        if (leftIcon != null) {
            leftIcon.setImageResource(leftIconRes);
        }
        ImageView rightIcon = this.rightIcon;
        if (rightIcon != null) {
            rightIcon.setImageResource(rightIconRes);
        }
        ImageView thumbIcon = this.thumbIcon;
        if (thumbIcon != null) {
            // The starting thumb matches the side read from the attributes.
            thumbIcon.setImageResource(selectedOption == SwitchOption.LEFT ? leftThumbRes : rightThumbRes);
        }
        MotionLayout motionLayout = this.motionLayout;
        if (motionLayout != null) {
            motionLayout.setTransitionListener(new TransitionAdapter() {
                @Override
                public void onTransitionChange(MotionLayout layout, int startId, int endId, float progress) {
                    Function1<Float, Unit> onTransitionChanged = SwitchView.this.getOnTransitionChanged();
                    if (onTransitionChanged != null) {
                        onTransitionChanged.invoke(progress);
                    }
                    ImageView thumb = SwitchView.this.thumbIcon;
                    if (thumb != null) {
                        SwitchView switchView = SwitchView.this;
                        // The thumb shows the side the transition is closer to.
                        if (progress < 0.5) {
                            // Exactly 0.5 counts as RIGHT. For example, progress 0.49 gives LEFT
                            // and progress 0.5 gives RIGHT.
                            switchView.selectedOption = SwitchOption.LEFT;
                            thumb.setImageResource(switchView.leftThumbRes);
                        } else {
                            switchView.selectedOption = SwitchOption.RIGHT;
                            thumb.setImageResource(switchView.rightThumbRes);
                        }
                    }
                }

                @Override
                public void onTransitionCompleted(MotionLayout layout, int currentId) {
                    // The value reported is whatever onTransitionChange last stored, not something
                    // derived from currentId. If no change event arrived, the side from the
                    // attributes is reported.
                    Function1<SwitchOption, Unit> onSelectedItemChanged = SwitchView.this.getOnSelectedItemChanged();
                    if (onSelectedItemChanged != null) {
                        onSelectedItemChanged.invoke(SwitchView.this.getSelectedOption());
                    }
                }
            });
        }
    }

    public final void setOnSelectedItemChanged(Function1<? super SwitchOption, Unit> onSelectedItemChanged) {
        this.onSelectedItemChanged = onSelectedItemChanged;
    }

    public final void setOnTransitionChanged(Function1<? super Float, Unit> onTransitionChanged) {
        this.onTransitionChanged = onTransitionChanged;
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The indexes 0 to 4 below are positions within the SwitchView styleable array.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwitchView, 0, 0);
        try {
            leftIconRes = array.getResourceId(0, 0);
            leftThumbRes = array.getResourceId(1, 0);
            rightIconRes = array.getResourceId(2, 0);
            rightThumbRes = array.getResourceId(3, 0);
            // The integer is used as an enum ordinal, and a missing attribute gives the first
            // constant. A value outside the range of SwitchOption throws
            // ArrayIndexOutOfBoundsException.
            selectedOption = SwitchOption.values()[array.getInt(4, 0)];
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            array.recycle();
        }
        // Inflation comes after the attributes are read, so the fields are set before
        // onFinishInflate uses them.
        inflateLayout();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        // Mask 4 replaces defStyleAttr with 0 and keeps attrs.
        this(context, attrs, 0, 4, null);
    }
}
