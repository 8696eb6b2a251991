package unnamed;

import ai.fenribex.firetvremoteandroid.ui.subscriptions.ManageSubscriptionActivity;

/** Hilt-generated entry point that injects ManageSubscriptionActivity. */
public interface SubscriptionComponent {
    /**
     * Hilt calls this to fill ManageSubscriptionActivity's injected fields.
     */
    void inject(ManageSubscriptionActivity instance);
}
