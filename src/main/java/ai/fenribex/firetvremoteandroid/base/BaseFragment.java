/*
 * Base fragment that passes its binding class to the shared base fragment and throws when that
 * class is null.
 */
package ai.fenribex.firetvremoteandroid.base;

import androidx.viewbinding.ViewBinding;

import co.solvaza.library.views.base.CommonBaseFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment<T extends ViewBinding> extends CommonBaseFragment<T> {
    public BaseFragment(Class<T> clazz) {
        super(clazz);
        Intrinsics.checkNotNullParameter(clazz, "clazz");
    }
}
