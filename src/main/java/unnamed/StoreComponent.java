package unnamed;

import ai.fenribex.firetvremoteandroid.ui.store.StoreActivity;

/** Hilt-generated entry point that injects StoreActivity. */
public interface StoreComponent {
    /**
     * Hilt calls this to fill StoreActivity's injected fields.
     */
    void inject(StoreActivity instance);
}
