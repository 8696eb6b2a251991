/*
 * Adds Hilt field injection to a BaseActivity subclass that is later cast to SettingActivity. The
 * constructor registers a context-available listener, and ComponentActivity fires it during
 * onCreate. Its inject call runs once and takes members from a SettingComponent, which comes from
 * an ActivityComponentManager built lazily. The default ViewModel factory is wrapped so that Hilt
 * can supply view models to the activity.
 */
package ai.fenribex.firetvremoteandroid.ui.setting;

import ai.fenribex.firetvremoteandroid.base.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.SettingComponent;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingActivity<T extends ViewBinding> extends BaseActivity<T>
    implements GeneratedComponentManager {
  /**
   * Built on first use by getComponentManager. It is volatile so that the unlocked null check sees
   * a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject so that a repeated context-available callback does not inject the members a
   * second time.
   */
  private boolean injected = false;

  Hilt_SettingActivity(Class<T> layoutResId) {
    super(layoutResId);
    // The listener has to be registered in the constructor, before onCreate runs, or the dispatch
    // in onCreate would miss it.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SettingActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the second null check inside componentLock makes sure that two threads
   * racing here create only one manager.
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

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a callback that re-enters during injection does not
      // inject again.
      injected = true;
      ((SettingComponent) generatedComponent()).inject((SettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
