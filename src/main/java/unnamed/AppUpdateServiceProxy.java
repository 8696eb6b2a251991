/*
 * Wraps an IBinder for the Play Core app update service, giving the base class the interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class AppUpdateServiceProxy extends BinderProxyBase implements AppUpdateService {
    AppUpdateServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

}
