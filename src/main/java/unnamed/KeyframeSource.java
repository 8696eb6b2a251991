/*
 * An abstract source keyed by a filter: matches tests the filter, and createKeyframes builds
 * continuation arrays for it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class KeyframeSource<F> {
    public abstract boolean matches(F filter);
    public abstract Continuation<Unit>[] createKeyframes(F filter);
}
