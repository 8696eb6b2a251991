/*
 * Shows a not-supported-yet dialog that its close icon dismisses. newInstance creates it with an
 * empty argument bundle. setupView attaches a debounced dismiss click to the close icon when the
 * binding exists. onResume styles the window with ratio-based styling and stops outside taps from
 * closing it.
 */
package ai.fenribex.firetvremoteandroid.ui.common;

import ai.fenribex.firetvremoteandroid.base.BaseDialogFragment;
import ai.fenribex.firetvremoteandroid.databinding.LayoutNotSupportYetBinding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public final class NotSupportedYetDialogFragment extends BaseDialogFragment<LayoutNotSupportYetBinding> {
    public static final Companion Companion = new Companion(null);

    public NotSupportedYetDialogFragment() {
        // isCancel is false; the base dialog uses the binding class to inflate the layout.
        super(false, LayoutNotSupportYetBinding.class);
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        LayoutNotSupportYetBinding binding = getBinding();
        if (binding != null) {
            ViewExtensionsKt.setDebouncedClickListener$default(binding.icClose, false, new DismissAction(), 1, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if (context != null) {
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                Intrinsics.checkNotNullExpressionValue(dialog2, "dialog");
                // Uses the ratio variant with the fixed values 0.87 and 0.4, unlike the plain
                // styleDialog call the other dialogs here make.
                ViewExtensionsKt.styleDialogWithRatio(dialog2, context, 0.87f, 0.4f);
            }
            Dialog dialog3 = getDialog();
            if (dialog3 != null) {
                // Taps outside the window leave the dialog open.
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

        public static NotSupportedYetDialogFragment newInstance() {
            // The bundle starts empty, and setupView reads no arguments from it.
            Bundle bundle = new Bundle();
            NotSupportedYetDialogFragment fragment = new NotSupportedYetDialogFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * invoke dismisses the fragment and returns Unit, matching the Function0 shape the click
     * helper expects.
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
            NotSupportedYetDialogFragment.this.dismiss();
        }
    }
}
