/*
 * Gives the splash screen Hilt field injection. A listener registered in the constructor calls
 * inject once when the context becomes available during onCreate. inject casts the activity to
 * SplashActivity and fills its fields from the SplashComponent of a lazily created
 * ActivityComponentManager. The default ViewModel factory is replaced with one from Hilt that
 * delegates to the superclass factory.
 */
package ai.fenribex.firetvremoteandroid.ui.splash;

import ai.fenribex.firetvremoteandroid.base.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.SplashComponent;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity<T extends ViewBinding> extends BaseActivity<T> implements
    GeneratedComponentManager {
  /**
   * Read without the lock first. volatile makes a manager published inside the synchronized block
   * visible to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set on the first inject call, so later context-available callbacks are no-ops.
   */
  private boolean injected = false;

  Hilt_SplashActivity(Class<T> layoutResId) {
    super(layoutResId);
    // Registering the listener here ensures it exists before ComponentActivity dispatches context
    // availability in onCreate.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SplashActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * At most one ActivityComponentManager is created per activity, because creation happens only
   * under componentLock after a second null check.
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
   * The unsafe cast assumes the runtime class is SplashActivity. It is made right before handing
   * the activity to the component for member injection.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SplashComponent) generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
