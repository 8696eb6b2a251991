/*
 * Each provide call takes a Context from the wrapped supplier and returns a new u33 built on it.
 */
package unnamed;

import android.content.Context;

public final class ContextValueSupplier implements ValueSupplier {
    private final ValueSupplier contextSupplier;

    @Override
    public final Object provide() {
        // The wrapped supplier must be a k23, or this cast throws ClassCastException.
        Context context = ((k23) contextSupplier).a();
        return new u33(context);
    }

    public ContextValueSupplier(ValueSupplier contextSupplier) {
        this.contextSupplier = contextSupplier;
    }
}
