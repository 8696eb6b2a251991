// Stand-in for the default that unnamed/DnsResolver falls back to (library unidentified; the shape is that of jmdns's NetworkTopologyDiscovery): hands on to jmdns's, which lists this device's addresses that mDNS can use.
package unnamed;

import java.net.InetAddress;

import javax.jmdns.NetworkTopologyDiscovery;

public final class DefaultDnsResolver implements DnsResolver {
    @Override
    public InetAddress[] resolve() {
        return NetworkTopologyDiscovery.Factory.getInstance().getInetAddresses();
    }
}
