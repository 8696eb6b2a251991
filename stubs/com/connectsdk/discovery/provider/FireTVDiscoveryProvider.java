// Stand-in for Connect SDK (not served): the Fire TV discovery provider. Starting it finds nothing:
// the app discovers Fire TVs itself (FireTVManager: NSD and Fling).
package com.connectsdk.discovery.provider;

import android.content.Context;

import com.connectsdk.discovery.DiscoveryProvider;

public class FireTVDiscoveryProvider implements DiscoveryProvider {
    public FireTVDiscoveryProvider(Context context) {
    }

    @Override
    public void start() {
    }
}
