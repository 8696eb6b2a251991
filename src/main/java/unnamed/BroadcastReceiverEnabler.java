/*
 * Runnable holding a Context. When run, it passes the context to f43.g and calls c(true) on the
 * result. A SecurityException thrown there is caught and logged under the SplitCompat tag instead
 * of escaping run.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class BroadcastReceiverEnabler implements Runnable {
    public final Context context;

    @Override
    public final void run() {
        Context context = this.context;
        int i = t42.f;
        try {
            f43.g(context).c(true);
        } catch (SecurityException e) {
            Log.e("SplitCompat", "Failed to set broadcast receiver to always on.");
        }
    }

    public BroadcastReceiverEnabler(Context context) {
        this.context = context;
    }
}
