/*
 * Builds a new MainThreadDispatcher on each provide call from three suppliers. The first
 * supplier's value is cast to AppUpdateServiceHelper and the second's to PreferenceStore. The
 * Context is taken by casting the third supplier itself to ContextSupplier and calling get instead
 * of provide. A supplier of any other type makes provide throw ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider implements ValueSupplier {

    private final ValueSupplier dependencyProvider;
    private final ValueSupplier settingsProvider;
    private final ValueSupplier contextProvider;

    @Override
    public final Object provide() {

        Object orabj = dependencyProvider.provide();
        PreferenceStore settings =  (PreferenceStore) this.settingsProvider.provide();
        Context context = ((ContextSupplier) contextProvider).get();
        return new MainThreadDispatcher((AppUpdateServiceHelper) orabj, settings, context);
    }

    public ServiceProvider(ValueSupplier dependencyProvider, ValueSupplier settingsProvider, ValueSupplier contextProvider) {
        this.dependencyProvider = dependencyProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }
}
