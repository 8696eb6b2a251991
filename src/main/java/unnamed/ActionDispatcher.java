package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action on the main thread: at once when already there, else posted to it.
 */
public final class ActionDispatcher {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ActionDispatcher() {
    }

    public static void dispatch(Function0<Unit> action) {
        // On the main thread the action runs before dispatch returns; from other threads it runs
        // later, after messages already queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke();
        } else {
            MAIN.post(action::invoke);
        }
    }
}
