/*
 * Sets up Hilt dependency injection for DeviceConnectionFragment on top of BaseBottomDialog. On
 * attach, a context wrapper bound to this fragment is built once, and then the fragment's
 * component injects the fragment. getContext and the layout inflater hand out that wrapper, so
 * lookups and inflated views reach the fragment-scoped component. The component manager is built
 * lazily under a lock and serves both injection and generatedComponent. ViewModels come from
 * Hilt's fragment factory, which wraps the default factory.
 */
package ai.fenribex.firetvremoteandroid.ui.connection;

import ai.fenribex.firetvremoteandroid.base.BaseBottomDialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.DeviceConnectionFragmentInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract public class Hilt_DeviceConnectionFragment extends BaseBottomDialog implements GeneratedComponentManager {
  /**
   * Built on the first attach from the host context and kept afterwards; onAttach(Activity) checks
   * its activity against the one now attaching.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the unlocked null check in getComponentManager sees a fully published manager from
   * any thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject so repeated attaches, including calls through both onAttach overloads, inject
   * only once per instance.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach there is no host context to wrap, so null is returned instead
    // of building a wrapper around null or handing out a stale one.
    if (super.getContext() == null) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Lazily creates the component manager once.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the injection call, so a nested call to inject during injection finds it true
      // and returns.
      injected = true;
      ((DeviceConnectionFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<DeviceConnectionFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so views inflated for this fragment resolve against the
    // fragment's component, not only the activity's.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper currentContext = componentContext;
    // If a wrapper already exists, it must belong to the activity now attaching; an attach to a
    // different activity fails here.
    Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
