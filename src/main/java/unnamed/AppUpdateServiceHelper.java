/*
 * Sets up a connection to the in-app update binding service in the com.android.vending package.
 * The constructor stores the app's package name, the context and the dispatcher. It creates a
 * ServiceConnector only when PackageChecks.isPlayStoreAvailable passes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

final class AppUpdateServiceHelper {

    private static final Logger logger = new Logger("AppUpdateService");

    /**
     * setPackage makes this an explicit intent, so binding resolves only within the
     * com.android.vending package.
     */
    private static final Intent bindIntent =
            new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");


    private final Context context;

    private final String packageName;

    private final UpdateDispatcher dispatcher;

    /**
     * This stays null when the availability check fails, so callers must check it before use.
     */
    @Nullable @VisibleForTesting
    ServiceConnector connection;

    AppUpdateServiceHelper(Context context, UpdateDispatcher dispatcher) {
        this.packageName = context.getPackageName();
        this.context = context;
        this.dispatcher = dispatcher;

        if(!PackageChecks.isPlayStoreAvailable(context)) {
            return;
        }

        connection = new ServiceConnector(
                BinderFactory.create(context),
                logger,
                "AppUpdateService",
                bindIntent,
                AppUpdateServiceStub::asInterface,
                null);
    }

}
