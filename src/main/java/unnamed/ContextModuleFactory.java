/*
 * Gets the Application from Hilt's ApplicationContextModule by delegating to the library's
 * provideApplication; the class holds only this static method.
 */
package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

/** Hilt-generated provider of the application from its context module. */
public final class ContextModuleFactory {
    private ContextModuleFactory() {
    }

    public static Application provideContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }
}
