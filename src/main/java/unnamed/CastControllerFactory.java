package unnamed;

import android.app.Application;

/** Dagger-generated factory of FireTVManager; its other fields are injected afterwards. */
public final class CastControllerFactory {
    private CastControllerFactory() {
    }

    public static FireTVManager newInstance(Application application) {
        // Only the application is passed in; CastControllerInjector sets the other fields
        // afterwards.
        return new FireTVManager(application);
    }
}
