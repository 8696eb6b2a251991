// Stand-in for Connect SDK (not served): a way of finding devices on the network.
package com.connectsdk.discovery;

public interface DiscoveryProvider {
    void start();
}
