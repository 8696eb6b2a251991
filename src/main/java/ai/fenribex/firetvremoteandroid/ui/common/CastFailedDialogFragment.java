/*
 * Shows the cast-failure dialog, which its close icon dismisses. setupView attaches a debounced
 * click on that icon to DismissAction. Each time the fragment resumes with a context, onResume
 * restyles the dialog window and turns off dismissal by outside taps.
 */
package ai.fenribex.firetvremoteandroid.ui.common;

import ai.fenribex.firetvremoteandroid.base.BaseDialogFragment;
import ai.fenribex.firetvremoteandroid.databinding.LayoutCastFailedBinding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public final class CastFailedDialogFragment extends BaseDialogFragment<LayoutCastFailedBinding> {

    public static final Companion Companion = new Companion(null);

    public CastFailedDialogFragment() {
        // Passes isCancel as false, along with the binding class the base dialog uses to create
        // its LayoutCastFailedBinding.
        super(false, LayoutCastFailedBinding.class);
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        LayoutCastFailedBinding binding = getBinding();
        // getBinding can return null, and then the close icon gets no listener.
        if (binding != null) {
            ViewExtensionsKt.setDebouncedClickListener$default(binding.icClose, false, new DismissAction(), 1, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        // Without a context, neither the styling nor the outside-tap rule is applied on this
        // resume.
        if (context != null) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
                ViewExtensionsKt.styleDialog(dialog, context);
            }
            Dialog dialog3 = getDialog();
            if (dialog3 != null) {
                dialog3.setCanceledOnTouchOutside(false);
            }
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Function object handed to the click helper; invoke dismisses the fragment and returns Unit.
     */
    final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
        public DismissAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            dismissDialog();
            return Unit.INSTANCE;
        }

        public final void dismissDialog() {
            CastFailedDialogFragment.this.dismiss();
        }
    }
}
