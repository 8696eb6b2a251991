/*
 * A MotionLayout that wraps an AppCompat SearchView. The constructor inflates the child layout.
 * onFinishInflate then looks up the children, recolours the inner text field and forwards query
 * changes and submissions to two optional callbacks. Gaining focus on the input clicks the card.
 * Pressing the clear view empties the query, moves focus to the container and hides the keyboard.
 */
package ai.fenribex.firetvremoteandroid.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import unnamed.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.AppUtils;

public final class SearchView extends MotionLayout {
    /**
     * These child references stay null until onFinishInflate runs, or if an id is not found. Every
     * use checks for null.
     */
    private androidx.appcompat.widget.SearchView searchView;
    private AppCompatTextView clearView;
    private CardView cardView;
    private ConstraintLayout containerLayout;
    /**
     * These callbacks may be null, in which case query events are dropped. They are read when each
     * event arrives, so they can be set at any time.
     */
    private Function1<? super String, Unit> onQueryTextSubmitted;
    private Function1<? super String, Unit> onQueryTextChanged;

    // Applies the default arguments selected by the mask bits.
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void inflateLayout() {
        ViewGroup.inflate(getContext(), 2131558889, this);
    }

    /**
     * Only gaining focus reacts. callOnClick runs the card's attached click listener, if it has
     * one, without the press feedback that performClick gives.
     */
    private static final void onSearchFocusChanged(SearchView searchLayout, View view, boolean hasFocus) {
        if (hasFocus) {
            FrameLayout card = searchLayout.cardView;
            if (card != null) {
                card.callOnClick();
            }
        }
    }

    private static final boolean onClearTouched(SearchView searchLayout, androidx.appcompat.widget.SearchView input,
            View view, MotionEvent event) {
        // Only ACTION_DOWN acts. Returning false leaves the touch to the clear view's own
        // handling.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            androidx.appcompat.widget.SearchView searchView = searchLayout.searchView;
            if (searchView != null) {
                // Passing false clears the text without submitting. The text-change listener still
                // fires, so onQueryTextChanged receives an empty string.
                searchView.setQuery("", false);
            }
            ViewGroup container = searchLayout.containerLayout;
            if (container != null) {
                // Moving focus to the container takes it away from the input. The focus listener
                // ignores losing focus, so the card is not clicked again.
                container.requestFocus();
            }
            AppUtils.hideKeyboard(input.getContext());
        }
        return false;
    }

    public final Function1<String, Unit> getOnQueryTextChanged() {
        return (Function1<String, Unit>) onQueryTextChanged;
    }

    public final Function1<String, Unit> getOnQueryTextSubmitted() {
        return (Function1<String, Unit>) onQueryTextSubmitted;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups find the children that inflateLayout added in the constructor.
        this.searchView = (androidx.appcompat.widget.SearchView) findViewById(2131363476);
        this.clearView = (AppCompatTextView) findViewById(2131363454);
        cardView = (CardView) findViewById(2131362148);
        containerLayout = (ConstraintLayout) findViewById(2131362098);
        androidx.appcompat.widget.SearchView searchView = this.searchView;
        if (searchView != null) {
            // The text field inside the SearchView is found by its id so that its text and hint
            // colours can be set.
            EditText text = (EditText) searchView.findViewById(R.id.search_src_text);
            if (text != null) {
                Context context = text.getContext();
                text.setTextColor(AppUtils.getColorCompat(context, 2131100633));
                Context hintContext = text.getContext();
                text.setHintTextColor(AppUtils.getColorCompat(hintContext, 2131099739));
            }
            // Both handlers return false. On submit this lets the SearchView run its default
            // action, and on change it lets it show suggestions.
            searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String s) {
                    if (s != null) {
                        Function1<String, Unit> onQueryTextChanged = SearchView.this.getOnQueryTextChanged();
                        if (onQueryTextChanged != null) {
                            onQueryTextChanged.invoke(s);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String s) {
                    if (s != null) {
                        Function1<String, Unit> onQueryTextSubmitted = SearchView.this.getOnQueryTextSubmitted();
                        if (onQueryTextSubmitted != null) {
                            onQueryTextSubmitted.invoke(s);
                        }
                    }
                    return false;
                }
            });
            SearchView searchLayout = this;
            searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(searchLayout, view, hasFocus));
            TextView clearView = this.clearView;
            if (clearView != null) {
                // This listener is set only when the SearchView itself was found, because it
                // captures that view to hide the keyboard.
                clearView.setOnTouchListener((view, event) -> onClearTouched(searchLayout, searchView, view, event));
            }
        }
    }

    public final void setOnQueryTextChanged(Function1<? super String, Unit> onQueryTextChanged) {
        this.onQueryTextChanged = onQueryTextChanged;
    }

    public final void setOnQueryTextSubmitted(Function1<? super String, Unit> onQueryTextSubmitted) {
        this.onQueryTextSubmitted = onQueryTextSubmitted;
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are inflated here, before onFinishInflate. onFinishInflate only runs when this
        // view comes from XML, so a view built in code never wires its listeners.
        inflateLayout();
    }

    public SearchView(Context context, AttributeSet attrs) {
        // Mask 4 replaces defStyleAttr with 0 and keeps attrs.
        this(context, attrs, 0, 4, null);
    }
}
