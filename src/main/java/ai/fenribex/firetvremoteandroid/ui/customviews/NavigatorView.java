/*
 * Directional-pad view with left, right, top, bottom and OK buttons. The constructors inflate its
 * layout into this view; onFinishInflate then finds the five image buttons and gives each a
 * debounced click handler that reports the matching NavigatorButton value. Each handler reads the
 * listener at tap time, so setOnButtonClicked works before or after inflation, and a replaced
 * listener takes effect on the next tap. While no listener is set, taps do nothing.
 */
package ai.fenribex.firetvremoteandroid.ui.customviews;

import ai.fenribex.firetvremoteandroid.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.NavigatorButton;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public final class NavigatorView extends ConstraintLayout {
    /**
     * The button fields stay null until onFinishInflate looks them up.
     */
    private ImageView leftButton;
    private ImageView rightButton;

    private ImageView bottomButton;

    private ImageView topButton;

    private ImageView okButton;

    /**
     * Nullable; the wildcard lets a listener that accepts a supertype of NavigatorButton be
     * stored.
     */
    private Function1<? super NavigatorButton, Unit> onButtonClickedListener;

    public NavigatorView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigatorView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating in the constructor attaches the layout's children to this view, so
        // onFinishInflate can find the buttons by id.
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), 2131558888, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);
        bottomButton = findViewById(R.id.bottomButton);
        topButton = findViewById(R.id.topButton);
        okButton = findViewById(R.id.okButton);

        ViewExtensionsKt.setDebouncedClickListener(leftButton, true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                final var _onButtonClickedListener = getOnButtonClicked();
                if (_onButtonClickedListener != null) {
                    _onButtonClickedListener.invoke(NavigatorButton.LEFT);
                }
                return Unit.INSTANCE;
            }
        });

        ViewExtensionsKt.setDebouncedClickListener(rightButton, true, new Function0<Unit>(){
            @Override
            public Unit invoke() {
                final var _onButtonClickedListener = getOnButtonClicked();
                if (_onButtonClickedListener != null) {
                    _onButtonClickedListener.invoke(NavigatorButton.RIGHT);
                }
                return Unit.INSTANCE;
            }
        });

        ViewExtensionsKt.setDebouncedClickListener(bottomButton, true, new Function0<Unit>(){
            @Override
            public Unit invoke() {
                final var _onButtonClickedListener = getOnButtonClicked();
                if (_onButtonClickedListener != null) {
                    _onButtonClickedListener.invoke(NavigatorButton.BOTTOM);
                }
                return Unit.INSTANCE;
            }
        });

        ViewExtensionsKt.setDebouncedClickListener(topButton, true, new Function0<Unit>(){
            @Override
            public Unit invoke() {
                final var _onButtonClickedListener = getOnButtonClicked();
                if (_onButtonClickedListener != null) {
                    _onButtonClickedListener.invoke(NavigatorButton.TOP);
                }
                return Unit.INSTANCE;
            }
        });

        ViewExtensionsKt.setDebouncedClickListener(okButton, true, new Function0<Unit>(){
            @Override
            public Unit invoke() {
                final var _onButtonClickedListener = getOnButtonClicked();
                if (_onButtonClickedListener != null) {
                    _onButtonClickedListener.invoke(NavigatorButton.OK);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @SuppressWarnings("unchecked")
    public Function1<NavigatorButton, Unit> getOnButtonClicked() {
        // The unchecked cast narrows the stored wildcard type; callers here only pass
        // NavigatorButton values, which any stored listener accepts.
        return (Function1<NavigatorButton, Unit>) onButtonClickedListener;
    }

    public void setOnButtonClicked(Function1<? super NavigatorButton, Unit> onButtonClickedListener) {
        // Passing null clears the listener, after which taps are ignored.
        this.onButtonClickedListener = onButtonClickedListener;
    }
}
