/*
 * Supplies dependency injection for VideoAlbumsActivity. The constructor registers a
 * context-available listener that calls injectIfNeeded. That method takes the component from a
 * lazily built ActivityComponentManager and injects the activity through
 * VideoAlbumsActivityInjector, which fills the activity's public manager fields. The manager is
 * created once under a double-checked lock, and the injected flag blocks a second injection. The
 * overridden default ViewModel factory is what ActivityViewModelFactoryProvider returns for this
 * activity.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums;

import ai.fenribex.firetvremoteandroid.base.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import unnamed.VideoAlbumsActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_VideoAlbumsActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
  /**
   * Volatile so that a thread passing the unlocked null check sees a manager that is fully
   * constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_VideoAlbumsActivity(Class<T> inflater) {
    super(inflater);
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
      // The flag is set first, so repeated context callbacks skip injection.
      injected = true;
      ((VideoAlbumsActivityInjector) generatedComponent()).inject((VideoAlbumsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
