/*
 * A WebView that resets an optional YoutubeViewModel before each back or forward navigation. It
 * also fades a separate menu view out while the page is pressed or dragged, and back in on
 * release. The menu view and the view model are both injected through setters, and each is skipped
 * while null.
 */
package ai.fenribex.firetvremoteandroid.ui.customviews;

import ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast.YoutubeViewModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ViewExtensionsKt;

public final class YoutubeWebView extends WebView {
    private View menuView;
    private YoutubeViewModel viewModel;

    // Applies the default arguments selected by the mask bits.
    public YoutubeWebView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Only mask bit 4 is checked. attrs is always passed through and defStyleAttr becomes 0.
        this(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void hideMenu() {
        View menuView = this.menuView;
        if (menuView != null) {
            // The fade receives this web view as its parent argument.
            ViewExtensionsKt.hideWithFade$default(menuView, this, 0L, 2, null);
        }
    }

    private final void showMenu() {
        View menuView = this.menuView;
        if (menuView != null) {
            ViewExtensionsKt.showWithFade$default(menuView, this, 0L, 2, null);
        }
    }

    @Override
    public void goBack() {
        YoutubeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The reset happens before the navigation starts.
            viewModel.reset();
        }
        super.goBack();
    }

    @Override
    public void goForward() {
        YoutubeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.reset();
        }
        super.goForward();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A boxed Integer lets a null event map to null, which matches no branch and leaves the
        // menu unchanged.
        Integer action;
        if (event != null) {
            action = event.getAction();
        } else {
            action = null;
        }
        // The menu is hidden while the page is touched and shown again on release.
        if (action != null && (action == MotionEvent.ACTION_SCROLL || action == MotionEvent.ACTION_MOVE)) {
            hideMenu();
        } else if (action == null || action != MotionEvent.ACTION_DOWN) {
            if (action != null && (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)) {
                showMenu();
            }
        } else {
            hideMenu();
        }
        // The event is always passed on, so the page still scrolls and receives clicks.
        return super.onTouchEvent(event);
    }

    public final void setMenuView(View view) {
        menuView = view;
    }

    public final void setViewModel(YoutubeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public YoutubeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YoutubeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
