// Stand-in for Connect SDK (not served): the process-wide discovery manager the app configures at
// start. It keeps the device services registered with their discovery providers and starts those
// providers; the app finds its TVs itself (FireTVManager), so no provider reports devices here.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.service.DeviceService;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DiscoveryManager {
    private static DiscoveryManager instance;

    private final Context context;
    private final Map<Class<? extends DeviceService>, DiscoveryProvider> providers = new LinkedHashMap<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;

    private DiscoveryManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager(context);
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new Error("Call DiscoveryManager.init(Context) first");
        return instance;
    }

    /**
     * The level is only stored; nothing here reads it.
     */
    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    /** The stand-in has no built-in device types: the app registers the one it uses. */
    public void registerDefaultDeviceTypes() {
    }

    public void registerDeviceService(Class<? extends DeviceService> serviceClass, Class<? extends DiscoveryProvider> providerClass) {
        try {
            providers.put(serviceClass, providerClass.getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + providerClass, e);
        }
    }

    public void start() {
        for (DiscoveryProvider provider : providers.values()) provider.start();
    }

    public enum PairingLevel {
        OFF,
        ON
    }
}
