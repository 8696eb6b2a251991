package unnamed;

import androidx.annotation.Nullable;

/**
 * Stub that can't register handlers and only logs that.
 */
public class BreadcrumbListenerStub implements cf {

    @Override
    public void a(@Nullable bf handler) {
        tz0.f().b("Could not register handler for breadcrumbs events.");
    }
}
