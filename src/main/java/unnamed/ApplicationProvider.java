package unnamed;

import android.app.Application;

/**
 * Provides the {@code Application} held by the given module.
 */
public final class ApplicationProvider implements DiscoveryManagerFactory {

  /**
   * The module's application passes through IdEncoder.requireNonNull before being returned.
   */
  public static Application getApplication(AppContextModule context) {
    return IdEncoder.requireNonNull(context.provideApplication());
  }
}
