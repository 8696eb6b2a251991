package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;

/**
 * Resolves the host of a URI to an address.
 */
public interface HostResolver {
    /** Resolves the host of the given URI to an InetAddress. */
    abstract InetAddress resolve(final URI uri) throws UnknownHostException;
}
