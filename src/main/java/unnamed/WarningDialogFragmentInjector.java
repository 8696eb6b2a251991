package unnamed;

import ai.fenribex.firetvremoteandroid.ui.common.WarningDialogFragment;

/** Hilt-generated entry point that injects WarningDialogFragment. */
public interface WarningDialogFragmentInjector {
    /**
     * Hilt calls this to fill WarningDialogFragment's injected fields.
     */
    void inject(WarningDialogFragment instance);
}
