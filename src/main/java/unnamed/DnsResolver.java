/*
 * Resolves addresses through one shared resolver that getInstance creates lazily, only once, by
 * testing for null before and again inside a class lock.
 */
package unnamed;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicReference;

public interface DnsResolver {

  InetAddress[] resolve();

  final class Provider {

    private static final AtomicReference<Factory> factoryRef = new AtomicReference<>();
    private static volatile DnsResolver instance;

    private Provider() {
    }

    public static DnsResolver getInstance() {
      if (instance == null) {
        synchronized (Provider.class) {
          if (instance == null) {
            instance = createResolver();
          }
        }
      }
      return instance;
    }

    /**
     * Uses the registered factory's result when a factory is set and it returns non-null;
     * otherwise falls back to a DefaultDnsResolver.
     */
    protected static DnsResolver createResolver() {
      Factory factory = factoryRef.get();
      DnsResolver deviceDefault = factory != null ? factory.create() : null;
      return deviceDefault != null ? deviceDefault : new DefaultDnsResolver();
    }

    public interface Factory {

      DnsResolver create();
    }
  }
}
