/*
 * Contract for a factory that builds a MainCoroutineDispatcher from the list of factories and
 * reports a name and an order. instantiate may throw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import kotlinx.coroutines.MainCoroutineDispatcher;

public interface ProviderFactory {
    String getName();

    MainCoroutineDispatcher instantiate(List<? extends ProviderFactory> list) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    int getOrder();
}
