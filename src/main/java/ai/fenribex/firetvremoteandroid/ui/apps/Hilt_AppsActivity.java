/*
 * Defers Hilt setup until it is needed. The constructor registers a context listener, and when a
 * context arrives injectIfNeeded gets the component through getComponentManager and injects the
 * activity through the AppsActivityInjector interface. The component manager is created lazily
 * with double-checked locking, and the ViewModel factory is wrapped so Hilt can supply injected
 * ViewModels.
 */
package ai.fenribex.firetvremoteandroid.ui.apps;

import ai.fenribex.firetvremoteandroid.base.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.AppsActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt-generated base of AppsActivity: it builds the activity's component on first use and
 * injects the activity once, when a context is first available.
 */
public abstract class Hilt_AppsActivity<T extends ViewBinding> extends BaseActivity<T>
    implements GeneratedComponentManager {

  /**
   * volatile, so the unlocked null check in getComponentManager sees a fully built manager that
   * another thread published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before inject runs, so any repeated call skips injection.
   */
  private boolean injected = false;

  Hilt_AppsActivity(Class<T> t) {
    super(t);
    // Registered in the constructor so the listener is in place before the activity gets its
    // context.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass's default factory, which still serves ViewModels that
    // Hilt does not handle.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so a subclass can supply a different manager. It runs at most once per activity,
   * under componentLock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((AppsActivityInjector) generatedComponent())
          .inject((AppsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
