/*
 * Dagger Hilt base for MusicActivity: it lazily builds one ActivityComponentManager per activity
 * and uses it to inject the activity once its context becomes available. The constructor registers
 * the context listener, the listener calls injectOnce, and injectOnce asks generatedComponent for
 * the component, which creates the manager on first use. The default view model factory is also
 * routed through Hilt's activity factory.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.musiccast;

import ai.fenribex.firetvremoteandroid.base.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.MusicActivity_GeneratedInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MusicActivity<T extends ViewBinding> extends BaseActivity<T>
    implements GeneratedComponentManager {
  // Generated Component
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the inject call, so a repeated context callback does not inject a second time.
   */
  private boolean injected = false;

    Hilt_MusicActivity(Class<T> bindingClass) {
    super(bindingClass);
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field lets most calls skip the lock, and the second null
   * check under componentLock stops two threads from creating separate managers.
   */
  public final ActivityComponentManager getComponentManager() {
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

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((MusicActivity_GeneratedInjector) generatedComponent()).inject((MusicActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
