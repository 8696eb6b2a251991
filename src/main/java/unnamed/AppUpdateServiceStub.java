package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppUpdateServiceStub extends BinderBase implements AppUpdateService {

  /**
   * Returns AppUpdateService given binder instance if it's in the same process, otherwise returns
   * an AppUpdateServiceProxy around a binder proxy.
   */
  public static AppUpdateService asInterface(IBinder obj) {
    // A null binder gives null rather than a proxy.
    if (obj == null) {
      return null;
    }
    IInterface iInterface =
        obj.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    // In the same process the local object is returned directly, with no proxy.
    if (iInterface instanceof AppUpdateService) {
      return (AppUpdateService) iInterface;
    }
    return new AppUpdateServiceProxy(obj);
  }

  protected AppUpdateServiceStub() {
    super(null);
  }
}
