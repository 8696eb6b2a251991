/*
 * Singleton creator for maintainFragment: each invoke builds a new LoadingView, and
 * CommonBaseDialogFragment passes it in onCreate for its LoadingView entry; super(0) declares zero
 * arguments.
 */
package co.solvaza.library.views.base;

import androidx.fragment.app.Fragment;

import co.solvaza.library.views.customs.LoadingView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DialogLoadingViewFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final DialogLoadingViewFactory INSTANCE = new DialogLoadingViewFactory();

    DialogLoadingViewFactory() {
        super(0);
    }

    public final Fragment invoke() {
        return new LoadingView();
    }
}
