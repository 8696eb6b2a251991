/*
 * Coil ViewSizeResolver for a given view, where the visible flag is returned as the
 * subtract-padding setting. size relies entirely on the interface's default behavior. equals and
 * hashCode both go through the getters, so two instances with an equal view and the same flag
 * compare equal and hash alike.
 */
package unnamed;

import android.view.View;
import coil.size.Size;
import coil.size.ViewSizeResolver;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ViewVisibilityState<T extends View> implements ViewSizeResolver<T> {
    private final T view;
    private final boolean visible;

    public ViewVisibilityState(T view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    @Override
    public boolean getSubtractPadding() {
        // The visible flag is exposed only through this getter, and equality and hashing read it
        // from here.
        return visible;
    }

    @Override
    public Object size(Continuation<? super Size> $completion) {
        // Delegates to ViewSizeResolver's own default size implementation; no custom measuring
        // happens in this class.
        return ViewSizeResolver.super.size($completion);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other instanceof ViewVisibilityState) {
            // The views are compared with Intrinsics.areEqual, which accepts nulls, and the
            // padding flags must also match.
            return Intrinsics.areEqual(this.getView(), ((ViewVisibilityState) other).getView())
                    && this.getSubtractPadding() == ((ViewVisibilityState) other).getSubtractPadding();
        }
        return false;
    }

    @Override
    public T getView() {
        return this.view;
    }

    @Override
    public int hashCode() {
        // Example: a view whose hashCode is 10 with the flag true gives 10*31 +
        // Boolean.hashCode(true), that is 310 + 1231 = 1541.
        int result = this.getView().hashCode();
        return result * 31 + Boolean.hashCode(this.getSubtractPadding());
    }
}
