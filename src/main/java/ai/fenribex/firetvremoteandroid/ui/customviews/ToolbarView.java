/*
 * A toolbar with a left button, two right-hand controls (an image and a Lottie animation), a text
 * and a sub icon. The constructor stores the styled attributes in fields and inflates the layout.
 * onFinishInflate looks up the children, applies the stored values and attaches debounced click
 * listeners. Those listeners read the three optional callbacks at click time, so callbacks set
 * later still take effect. The public setters act on the children, and do nothing while a child is
 * null.
 */
package ai.fenribex.firetvremoteandroid.ui.customviews;

import ai.fenribex.firetvremoteandroid.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public final class ToolbarView extends RelativeLayout {
    private ImageView leftButton;
    private ImageView firstRightButton;
    private LottieAnimationView secondRightView;
    private AppCompatTextView textContent;
    private ImageView subIcon;
    private Function0<Unit> onLeftButtonClicked;
    private Function0<Unit> onFirstRightClicked;
    private Function0<Unit> onSecondRightClicked;
    /**
     * This is empty when the attribute is missing. It is handed to setLoopingAnimation in
     * onFinishInflate.
     */
    private String secondRightAnimation;
    private String contentText;
    private int leftIconRes;
    private int firstRightIconRes;
    /**
     * This is read only in onFinishInflate. Later calls to setSubIconVisible and setSubIcon change
     * the view but not this field.
     */
    private boolean subIconVisible;

    // Applies the default arguments selected by the mask bits.
    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void inflateLayout() {
        RelativeLayout.inflate(getContext(), 2131558891, this);
    }

    /**
     * Runs whatever click listener the left button holds. Before onFinishInflate, leftButton is
     * null and nothing happens.
     */
    public final void clickLeftButton() {
        ImageView leftButton = this.leftButton;
        if (leftButton != null) {
            leftButton.callOnClick();
        }
    }

    public final void setSecondRightVisible(boolean visible) {
        View secondRightView = this.secondRightView;
        if (secondRightView != null) {
            // GONE also frees the control's layout space, unlike INVISIBLE.
            secondRightView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setSubIconVisible(boolean visible) {
        View subIcon = this.subIcon;
        if (subIcon != null) {
            subIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final Function0<Unit> getOnFirstRightClicked() {
        return onFirstRightClicked;
    }

    public final Function0<Unit> getOnLeftButtonClicked() {
        return onLeftButtonClicked;
    }

    public final Function0<Unit> getOnSecondRightClicked() {
        return onSecondRightClicked;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.leftButton = (ImageView) findViewById(2131362526);
        this.firstRightButton = (ImageView) findViewById(2131362535);
        this.secondRightView = (LottieAnimationView) findViewById(2131362537);
        this.textContent = (AppCompatTextView) findViewById(2131363480);
        this.subIcon = (ImageView) findViewById(2131362542);
        ImageView leftButton = this.leftButton;
        if (leftButton != null) {
            leftButton.setImageResource(leftIconRes);
        }
        ImageView firstRightButton = this.firstRightButton;
        if (firstRightButton != null) {
            firstRightButton.setImageResource(firstRightIconRes);
        }
        LottieAnimationView secondRightView = this.secondRightView;
        if (secondRightView != null) {
            // The failure listener is set before the animation is loaded, so load failures reach
            // the no-op handler.
            secondRightView.setFailureListener(error -> onAnimationFailure(error));
            ViewExtensionsKt.setLoopingAnimation(secondRightView, secondRightAnimation);
        }
        TextView textContent = this.textContent;
        if (textContent != null) {
            textContent.setText(contentText);
        }
        View subIcon = this.subIcon;
        if (subIcon != null) {
            subIcon.setVisibility(subIconVisible ? View.VISIBLE : View.GONE);
        }
        ImageView leftClickTarget = this.leftButton;
        if (leftClickTarget != null) {
            // Each listener fetches its callback only when clicked. A null callback makes the
            // click do nothing.
            ViewExtensionsKt.setDebouncedClickListener$default(leftClickTarget, false, () -> {
                Function0<Unit> onLeftButtonClicked = ToolbarView.this.getOnLeftButtonClicked();
                if (onLeftButtonClicked != null) {
                    onLeftButtonClicked.invoke();
                }
                return Unit.INSTANCE;
            }, 1, null);
        }
        ImageView firstRightClickTarget = this.firstRightButton;
        if (firstRightClickTarget != null) {
            ViewExtensionsKt.setDebouncedClickListener$default(firstRightClickTarget, false, () -> {
                Function0<Unit> onFirstRightClicked = ToolbarView.this.getOnFirstRightClicked();
                if (onFirstRightClicked != null) {
                    onFirstRightClicked.invoke();
                }
                return Unit.INSTANCE;
            }, 1, null);
        }
        LottieAnimationView secondRightClickTarget = this.secondRightView;
        if (secondRightClickTarget != null) {
            ViewExtensionsKt.setDebouncedClickListener$default(secondRightClickTarget, false, () -> {
                Function0<Unit> onSecondRightClicked = ToolbarView.this.getOnSecondRightClicked();
                if (onSecondRightClicked != null) {
                    onSecondRightClicked.invoke();
                }
                return Unit.INSTANCE;
            }, 1, null);
        }
    }

    public final void setOnFirstRightClicked(Function0<Unit> onFirstRightClicked) {
        this.onFirstRightClicked = onFirstRightClicked;
    }

    public final void setOnLeftButtonClicked(Function0<Unit> onLeftButtonClicked) {
        this.onLeftButtonClicked = onLeftButtonClicked;
    }

    public final void setOnSecondRightClicked(Function0<Unit> onSecondRightClicked) {
        this.onSecondRightClicked = onSecondRightClicked;
    }

    /**
     * Despite its name, this changes the image of firstRightButton. The Lottie view is not
     * touched.
     */
    public final void setSecondButtonIcon(@DrawableRes int resourceId) {
        ImageView firstRightButton = this.firstRightButton;
        if (firstRightButton != null) {
            firstRightButton.setImageResource(resourceId);
        }
    }

    public final void setSubIcon(@DrawableRes int resourceId) {
        ImageView subIcon = this.subIcon;
        if (subIcon != null) {
            // Makes the sub icon visible, sets its image and fades it in over 600 ms within its
            // parent. subIconVisible is not updated.
            subIcon.setVisibility(View.VISIBLE);
            subIcon.setImageResource(resourceId);
            ViewExtensionsKt.showWithFade(subIcon, (android.view.ViewGroup) subIcon.getParent(), 600L);
        }
    }

    public final void setTextContent(String newContent) {
        // The text is stored as well as shown. A call made before onFinishInflate is applied once
        // the text view is found.
        contentText = newContent;
        TextView textContent = this.textContent;
        if (textContent != null) {
            textContent.setText(newContent);
        }
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The string fields start empty, so a missing attribute leaves "" rather than null.
        String content = "";
        secondRightAnimation = "";
        contentText = "";
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ToolbarView, 0, 0);
        try {
            // Indexes are positions in the ToolbarView styleable array: 1 is the left icon, 0 the
            // first right icon, 2 the animation, 4 the text and 3 the sub icon flag.
            leftIconRes = array.getResourceId(1, 0);
            firstRightIconRes = array.getResourceId(0, 0);
            String animation = array.getString(2);
            if (animation == null) {
                animation = "";
            }
            secondRightAnimation = animation;
            String text = array.getString(4);
            if (text != null) {
                content = text;
            }
            contentText = content;
            subIconVisible = array.getBoolean(3, false);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            array.recycle();
        }
        inflateLayout();
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        // Mask 4 replaces defStyleAttr with 0 and keeps attrs.
        this(context, attrs, 0, 4, null);
    }

    // Animation load failures are ignored.
    private static final void onAnimationFailure(Throwable error) {}
}
