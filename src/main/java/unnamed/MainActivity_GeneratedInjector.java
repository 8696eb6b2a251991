package unnamed;

import ai.fenribex.firetvremoteandroid.ui.main.MainActivity;

/** Hilt-generated entry point that injects MainActivity. */
public interface MainActivity_GeneratedInjector {
    /**
     * Fills MainActivity's injected fields; Hilt calls it when the activity is created.
     */
    void inject(MainActivity instance);
}
