/*
 * Supplies a new FileScanner on every provide call. The scanner is built from the value returned
 * by the wrapped supplier, which must be a Context or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;

/**
 * A {@link ValueSupplier} which provides {@link FileScanner} instances.
 */
public final class ContextProvider implements ValueSupplier {
    private final ValueSupplier contextProvider;

    @Override
    public final Object provide() {
        Context context = (Context) this.contextProvider.provide();
        return new FileScanner(context);
    }

    public ContextProvider(ValueSupplier contextProvider) {
        this.contextProvider = contextProvider;
    }
}
