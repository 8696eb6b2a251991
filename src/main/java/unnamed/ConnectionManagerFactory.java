package unnamed;

import android.app.Application;

import dagger.internal.Preconditions;

/** Dagger-generated provider of the ChatManager that AppModule makes. */
public final class ConnectionManagerFactory {
    private ConnectionManagerFactory() {
    }

    /**
     * Despite the class name, this provides ChatManager. A null from the module throws.
     */
    public static ChatManager provide(AppModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideChatManager(application));
    }
}
