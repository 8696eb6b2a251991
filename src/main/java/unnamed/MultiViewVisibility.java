/*
 * Applies one visibility value to every view it was given and records the last value. The initial
 * 4 (View.INVISIBLE) is only stored; the views are not changed until setVisibility is called, and
 * a null entry in the array throws there.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class MultiViewVisibility {
    private final View[] views;
    private int visibility = 4;

    public MultiViewVisibility(View... views) {
        Intrinsics.checkNotNullParameter(views, "views");
        this.views = views;
    }

    public final View[] getViews() {
        return this.views;
    }

    public final void setVisibility(int i) {
        for (View view : this.views) {
            view.setVisibility(i);
        }
        this.visibility = i;
    }
}
