/*
 * Picks the MainDispatcher once, during class initialization. Providers come from
 * FastServiceLoader, or from java.util.ServiceLoader with this class's loader when
 * SystemProperties.getBoolean returns false for the fast-loader property. The factory with the
 * highest getOrder goes to DispatcherFactory.tryCreateDispatcher along with the full provider
 * list. DispatcherFactory.access$4500 supplies the result when there is no factory, when creation
 * yields null, or when loading throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class DispatcherLoader {
    public static final DispatcherLoader INSTANCE = new DispatcherLoader();
    private static final boolean fastServiceLoading = SystemProperties.getBoolean("kotlinx.coroutines.fast.service.loader", true);
    /**
     * Must stay after INSTANCE and fastServiceLoading, because static fields initialize in source
     * order. Placed earlier, loadDispatcher would run on a null INSTANCE or read
     * fastServiceLoading as false.
     */
    public static final MainDispatcher mainDispatcher = INSTANCE.loadDispatcher();

    private DispatcherLoader() {
    }

    private final MainDispatcher loadDispatcher() {
        MainDispatcher dispatcher;
        try {
            List providers = fastServiceLoading ? FastServiceLoader.INSTANCE.loadProviders() : CollectionUtils.toList(CollectionUtils.asSequence(ServiceLoader.load(ProviderFactory.class, ProviderFactory.class.getClassLoader()).iterator()));
            Iterator it = providers.iterator();
            Object next;
            // Pick the provider with the highest order
            if (!it.hasNext()) {
                next = null;
            } else {
                next = it.next();
                if (it.hasNext()) {
                    int order = ((ProviderFactory) next).getOrder();
                    do {
                        Object next2 = it.next();
                        int order2 = ((ProviderFactory) next2).getOrder();
                        // Only a strictly greater order replaces the current pick, so ties keep
                        // the earlier provider; orders 1, 3, 3 select the second.
                        if (order < order2) {
                            next = next2;
                            order = order2;
                        }
                    } while (it.hasNext());
                }
            }
            ProviderFactory providerFactory = (ProviderFactory) next;
            if (providerFactory != null) {
                dispatcher = DispatcherFactory.tryCreateDispatcher(providerFactory, providers);
                if (dispatcher != null) {
                    return dispatcher;
                }
            }
            dispatcher = DispatcherFactory.access$4500(null, null, 3, null);
            return dispatcher;
        } catch (Throwable th) {
            dispatcher = DispatcherFactory.access$4500(th, null, 2, null);
            return dispatcher;
        }
    }
}
