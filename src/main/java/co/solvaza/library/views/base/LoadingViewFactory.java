/*
 * Singleton creator that returns a new LoadingView on each invoke; CommonBaseFragment registers it
 * in onViewCreated for its LoadingView entry.
 */
package co.solvaza.library.views.base;

import androidx.fragment.app.Fragment;

import co.solvaza.library.views.customs.LoadingView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoadingViewFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final LoadingViewFactory INSTANCE = new LoadingViewFactory();

    LoadingViewFactory() {
        super(0);
    }


    public final Fragment invoke() {
        return new LoadingView();
    }
}
