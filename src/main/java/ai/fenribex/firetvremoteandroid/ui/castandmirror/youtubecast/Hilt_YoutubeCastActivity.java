/*
 * Injects dependencies into YoutubeCastActivity through Dagger Hilt when a context first becomes
 * available, and hands default ViewModel creation to Hilt's activity factory. The constructor adds
 * a context listener that calls injectIfNeeded. That method builds the ActivityComponentManager on
 * first use and casts its component to YoutubeCastActivityInjector to inject this instance. A
 * boolean flag prevents repeat injection on later context callbacks.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast;

import ai.fenribex.firetvremoteandroid.base.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.YoutubeCastActivityInjector;

public abstract class Hilt_YoutubeCastActivity<T extends ViewBinding> extends BaseActivity<T>
    implements GeneratedComponentManager {

  /**
   * Volatile lets the double-checked lock below publish a completely constructed manager across
   * threads; it is null until first asked for.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_YoutubeCastActivity(Class<T> t) {
    super(t);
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
    // Passes the superclass factory to Hilt, which wraps it to build injected ViewModels.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check avoids the lock after creation, and the second, taken under the lock,
    // prevents two threads from both building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set ahead of inject so that any nested call during injection sees true and returns.
      injected = true;
      ((YoutubeCastActivityInjector) generatedComponent())
          .inject((YoutubeCastActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
