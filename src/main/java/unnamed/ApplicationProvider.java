package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

/**
 * Provides the {@code Application} held by the given module.
 */
public final class ApplicationProvider implements DiscoveryManagerFactory {

  /**
   * The module's application comes through Hilt's own factory, which checks it is non-null.
   */
  public static Application getApplication(ApplicationContextModule context) {
    return ApplicationContextModule_ProvideApplicationFactory.provideApplication(context);
  }
}
