package unnamed;

import ai.fenribex.firetvremoteandroid.ui.connection.warning.ConnectionWarningFragment;

/** Hilt-generated entry point that injects ConnectionWarningFragment. */
public interface ConnectionWarningFragmentInjector {
    /**
     * Hilt calls this to inject the fragment; no field injectors are declared here.
     */
    void injectFragment(ConnectionWarningFragment instance);
}
