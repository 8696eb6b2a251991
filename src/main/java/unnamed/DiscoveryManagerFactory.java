package unnamed;

import android.app.Application;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.internal.Preconditions;

/** Dagger-generated provider of the Connect SDK discovery manager that AppModule makes. */
public interface DiscoveryManagerFactory {
    static DiscoveryManager provide(AppModule module, Application application) {
        // A null from the module throws, so this provider never hands out null.
        return Preconditions.checkNotNullFromProvides(module.provideDiscoveryManager(application));
    }
}
