/*
 * Non-cancelable loading dialog fragment that shows an optional title and lets the back key close
 * it. The key listener is attached in onResume, once the dialog exists. On back, it dismisses the
 * dialog and then calls the optional dismiss listener.
 */
package co.solvaza.library.views.customs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import co.solvaza.library.databinding.LoadingViewBinding;
import co.solvaza.library.views.base.CommonBaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingView extends CommonBaseDialogFragment<LoadingViewBinding> {

    /**
     * When null, setupView shows an empty string instead.
     */
    private String title;

    private Function0<Unit> dismissListener;

    public LoadingView() {
        super(LoadingViewBinding.class);
    }

    /**
     * Returns true only for the back key, which consumes it. Any other key returns false and goes
     * on to the dialog's normal handling.
     */
    private final boolean onDialogKey(
            DialogInterface dialogInterface,
            int keyCode,
            KeyEvent keyEvent
    ) {
        boolean z = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            Function0<Unit> function0 = dismissListener;
            if (function0 != null) {
                function0.invoke();
            }
            z = true;
        }
        return z;
    }

    @Override
    public void setupView(Bundle bundle) {
        LoadingViewBinding binding = getBinding();
        if (binding != null) {
            // Turning off cancelation disables the dialog's own back-key and outside-touch
            // dismissal, which leaves onDialogKey as the back-key path.
            setCancelable(false);
            String str = title;
            if (str != null) {
                binding.loadingTitleTextView.setText(str);
            } else {
                binding.loadingTitleTextView.setText("");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                return onDialogKey(dialogInterface, keyCode, keyEvent);
            });
        }
    }
}
