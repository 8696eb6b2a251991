/*
 * A single-method contract through which a DirectStoreActivity instance is handed over for
 * injection.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.directstore.DirectStoreActivity;

public interface ActivityInjector {
    void inject(DirectStoreActivity directStoreActivity);
}
