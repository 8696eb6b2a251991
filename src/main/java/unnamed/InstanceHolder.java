/*
 * Lazily creates one shared instance under the class lock, with the crash shield guarding
 * creation.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class InstanceHolder {
    private final Map<Object, Object> cache = new HashMap<>();

    private static InstanceHolder instance = null;

    private InstanceHolder() {
    }

    public static synchronized InstanceHolder getInstance() {
        // Returns null instead of an instance when the crash shield has flagged this class, so
        // callers must handle null.
        if (CrashShieldHandler.isObjectCrashing(InstanceHolder.class)) {
            return null;
        }
        try {
            if (instance == null) {
                instance = new InstanceHolder();
            }
            return instance;
        } catch (Throwable t) {
            // Any throwable raised during creation is reported to the crash shield and becomes a
            // null result.
            CrashShieldHandler.handleThrowable(t, InstanceHolder.class);
            return null;
        }
    }
}
