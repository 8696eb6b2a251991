package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * getOrder is meant to rank factories, and instantiate receives the full factory list.
 */
public interface ProviderFactory {
    String getName();

    w11 instantiate(List<? extends ProviderFactory> list) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    int getOrder();
}
