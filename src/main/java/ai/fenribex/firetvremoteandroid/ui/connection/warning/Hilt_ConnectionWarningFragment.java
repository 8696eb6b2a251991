/*
 * Adds Hilt injection to ConnectionWarningFragment and passes its fullscreen flag and view-binding
 * class straight through to BaseDialogFragment. A fragment-bound context wrapper is built on the
 * first attach, and then the fragment is injected once through its component. getContext and
 * onGetLayoutInflater expose that wrapper. The component manager is created lazily with
 * double-checked locking, and generatedComponent delegates to it. ViewModels come from Hilt's
 * fragment factory layered over the default one.
 */
package ai.fenribex.firetvremoteandroid.ui.connection.warning;

import ai.fenribex.firetvremoteandroid.base.BaseDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import unnamed.ConnectionWarningFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract public class Hilt_ConnectionWarningFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager {
  /**
   * Null until the first attach, then reused; onAttach(Activity) uses it to detect attachment to a
   * different activity.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so a thread that skips the lock in getComponentManager never sees a partly built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * A dedicated monitor, so creating the manager does not contend with other locks held on this
   * fragment.
   */
  private final Object componentLock = new Object();

  /**
   * Flips to true on the first inject, so later onAttach calls do not inject again.
   */
  private boolean injected = false;

  /**
   * Package-private: only classes in this package can extend it.
   */
  Hilt_ConnectionWarningFragment(boolean fullscreen, @NonNull Class<T> bindingClass) {
        super(fullscreen, bindingClass);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached; once created, the wrapper is kept for later attached calls.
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
      injected = true;
      ((ConnectionWarningFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<ConnectionWarningFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Both onAttach overloads reach this call; the injected flag limits it to one run.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater gets the fragment-bound wrapper, so views inflated here can reach the
    // fragment's component.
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
    // A fragment reattached to a new activity would still hold a wrapper for the old one, so that
    // case fails this check.
    Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
