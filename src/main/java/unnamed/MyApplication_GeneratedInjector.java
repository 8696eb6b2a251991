package unnamed;

import ai.fenribex.firetvremoteandroid.application.MyApplication;

/** Hilt-generated entry point that injects MyApplication. */
public interface MyApplication_GeneratedInjector {
    /**
     * Hilt calls this once for the application instance to fill its injected fields.
     */
    void injectMyApplication(MyApplication instance);
}
