/*
 * Adds Hilt injection to the direct-store base activity that the store screen extends. The
 * constructor registers a listener that calls inject when the context becomes available during
 * onCreate. inject fills StoreActivity fields from the StoreComponent of a lazily built
 * ActivityComponentManager, and it does so once. The default ViewModel factory is wrapped so that
 * Hilt can provide view models.
 */
package ai.fenribex.firetvremoteandroid.ui.store;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.views.directStore.CommonDirectStoreActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.StoreComponent;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StoreActivity<T extends ViewBinding> extends CommonDirectStoreActivity<T>
    implements GeneratedComponentManager {
  /**
   * Created lazily by getComponentManager. It is volatile because the first null check is done
   * without holding componentLock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Ensures member injection happens only once per activity instance.
   */
  private boolean injected = false;

  Hilt_StoreActivity(Class<T> bindingClass) {
    super(bindingClass);
    // Registered before onCreate so that the context-available dispatch inside onCreate reaches
    // it.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_StoreActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the outer check avoids locking once the manager exists, and the inner
   * check stops a second manager from being created under contention.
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

  /**
   * The cast assumes the runtime class is StoreActivity. Setting injected first prevents
   * re-entrant double injection.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((StoreComponent) generatedComponent()).inject((StoreActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
