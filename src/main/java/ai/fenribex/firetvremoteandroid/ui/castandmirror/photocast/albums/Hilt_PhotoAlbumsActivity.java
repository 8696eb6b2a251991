/*
 * Dagger Hilt base for PhotoAlbumsActivity that injects its fields through
 * PhotoAlbumsActivityInjector. Registering the listener in the constructor means injectOnce runs
 * when the activity's context becomes available. injectOnce then reads generatedComponent, which
 * lazily creates a single ActivityComponentManager and returns its component.
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums;

import ai.fenribex.firetvremoteandroid.base.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.PhotoAlbumsActivityInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PhotoAlbumsActivity<T extends ViewBinding> extends BaseActivity<T>
    implements GeneratedComponentManager {
  // Generated Component
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

    Hilt_PhotoAlbumsActivity(Class<T> bindingClass) {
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
    // Hilt's factory is layered over the superclass default, so view models obtained through the
    // default factory, as PhotoAlbumsActivity's FactoryProducer does, go through Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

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
      // The flag is set first, so the inject call below runs at most once per instance even if the
      // listener fires again.
      injected = true;
      ((PhotoAlbumsActivityInjector) generatedComponent()).inject((PhotoAlbumsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
