/*
 * Base dialog fragment that passes its binding class to the shared base and reports a fullscreen
 * choice fixed at construction.
 */
package ai.fenribex.firetvremoteandroid.base;

import androidx.viewbinding.ViewBinding;

import co.solvaza.library.views.base.CommonBaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment<T extends ViewBinding> extends CommonBaseDialogFragment<T> {
    private final boolean fullscreen;

    public BaseDialogFragment(boolean fullscreen, Class<T> clazz) {
        super(clazz);
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.fullscreen = fullscreen;
    }

    @Override
    public boolean isFullscreen() {
        return this.fullscreen;
    }
}
