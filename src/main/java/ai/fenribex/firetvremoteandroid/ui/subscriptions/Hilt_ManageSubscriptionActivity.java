/*
 * Gives the subscription-management screen Hilt field injection. A context-available listener
 * added in the constructor triggers inject during onCreate. inject casts the activity to
 * ManageSubscriptionActivity and fills its fields from the SubscriptionComponent of a lazily built
 * ActivityComponentManager, and it does so once. The default ViewModel factory is swapped for the
 * Hilt activity factory, which delegates to the superclass factory.
 */
package ai.fenribex.firetvremoteandroid.ui.subscriptions;

import ai.fenribex.firetvremoteandroid.base.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.SubscriptionComponent;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ManageSubscriptionActivity<T extends ViewBinding> extends BaseActivity<T>
    implements GeneratedComponentManager {
  /**
   * volatile pairs with the double-checked null test in getComponentManager, so the manager is
   * safely published across threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Prevents a second member injection if the context-available callback fires again.
   */
  private boolean injected = false;

  Hilt_ManageSubscriptionActivity(Class<T> layoutResId) {
    super(layoutResId);
    // Must run in the constructor, because the listener has to be in place before onCreate
    // dispatches context availability.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_ManageSubscriptionActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Only one manager is ever created, because construction happens under componentLock after a
   * second null check.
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
   * Setting the flag before the component call keeps a re-entrant call from injecting twice. The
   * cast assumes the concrete class is ManageSubscriptionActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SubscriptionComponent) generatedComponent()).inject((ManageSubscriptionActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
