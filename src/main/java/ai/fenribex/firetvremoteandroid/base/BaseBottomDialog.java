/*
 * Base for bottom-sheet dialogs that inflate a layout chosen by the subclass and hand its data
 * binding back to the subclass. The dialog theme comes from a lazy value computed once by
 * ThemeProvider, and onCreate applies a fixed style resource. On the first resume with a view, a
 * task posted to that view clears the first-resume flag after the work already queued for the view
 * has run.
 */
package ai.fenribex.firetvremoteandroid.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.DialogThemeProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseBottomDialog extends BottomSheetDialogFragment implements DialogThemeProvider {
    private boolean firstResume = true;
    /**
     * Computed on the first getThemeId call and reused on every later call.
     */
    private final Lazy themeResId = LazyKt.lazy(ThemeProvider.INSTANCE);

    @Override
    public int getThemeId() {
        return getThemeResId();
    }

    private final int getThemeResId() {
        return ((Number) this.themeResId.getValue()).intValue();
    }

    protected abstract void bindViewBinding(ViewDataBinding binding);

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the second argument is a theme resource ID.
        setStyle(0, 2132017479);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog adds the returned view itself.
        View viewInflate = inflater.inflate(getLayoutId(), container, false);
        // The binding is taken from the inflated root and given to the subclass before the view is
        // returned.
        bindViewBinding(DataBindingUtil.bind(viewInflate));
        return viewInflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the posted task has cleared the flag, later resumes skip this block.
        if (this.firstResume && getView() != null) {
            View view = getView();
            if (view != null) {
                view.post(new Runnable() {
                    @Override
                    public final void run() {
                        BaseBottomDialog.markResumed(BaseBottomDialog.this);
                    }
                });
            }
        }
    }

    private static final void markResumed(BaseBottomDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.firstResume = false;
    }
}
