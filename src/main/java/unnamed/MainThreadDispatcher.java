/*
 * A Dispatcher that creates a Handler on the main looper when constructed. It keeps the
 * update-service helper, preference store and Context supplied by its caller, and the shown code
 * only stores them.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class MainThreadDispatcher implements Dispatcher {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  
  private final AppUpdateServiceHelper repository;
  
  private final PreferenceStore settings;
  
  private final Context context;
  
  MainThreadDispatcher(AppUpdateServiceHelper repository, PreferenceStore settings, Context context) {
    this.repository = repository;
    this.settings = settings;
    this.context = context;
  }
}
