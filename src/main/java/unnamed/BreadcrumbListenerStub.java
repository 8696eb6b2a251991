/*
 * Crashlytics breadcrumb source that accepts no handlers. Registering one, even null, only logs a
 * debug message saying it could not be registered, and the handler is not stored.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.Logger;

public class BreadcrumbListenerStub implements BreadcrumbSource {

    @Override
    public void registerBreadcrumbHandler(@Nullable BreadcrumbHandler handler) {
        Logger.getLogger().d("Could not register handler for breadcrumbs events.");
    }
}
