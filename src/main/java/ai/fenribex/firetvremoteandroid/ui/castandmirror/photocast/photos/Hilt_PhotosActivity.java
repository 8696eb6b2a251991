/*
 * Supplies dependency injection for PhotosActivity. The constructor registers a listener, and when
 * the activity's context becomes available the listener calls injectIfNeeded. That method gets the
 * activity component from a lazily created ActivityComponentManager and injects the activity
 * through PhotosActivityInjector. The manager is built once behind a double-checked lock, and the
 * injected flag stops a second injection on the same instance. The default ViewModel factory is
 * wrapped so that ViewModels can be supplied by the same component.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.photos;

import ai.fenribex.firetvremoteandroid.base.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import unnamed.PhotosActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PhotosActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked first null check in componentManager sees a manager that another
   * thread has fully published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PhotosActivity(Class<T> inflater) {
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
      // The flag is set before injecting, so a repeated context callback does not inject a second
      // time.
      injected = true;
      ((PhotosActivityInjector) generatedComponent()).inject((PhotosActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
