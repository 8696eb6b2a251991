/*
 * Supplies the dependency-injection container for the app object and fills the app's injected
 * fields at startup. A component manager holds a supplier that builds the component with the app
 * as its context. onCreate asks for that component, casts it to the app's injector and injects the
 * app before base startup runs.
 */
package ai.fenribex.firetvremoteandroid.application;

import androidx.annotation.CallSuper;

import co.solvaza.library.views.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.MyApplication_GeneratedInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyApplication extends BaseApplication implements GeneratedComponentManager {
    /**
     * Hilt's manager builds the component through this supplier when it is first asked for it,
     * then returns the same component on later requests.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_MyApplication.this)).build();
        }
    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication((MyApplication) UnsafeCasts.unsafeCast(this));
        // Runs after injection, so the base startup and any subclass code that follows
        // super.onCreate can already use the injected fields.
        super.onCreate();
    }
}
