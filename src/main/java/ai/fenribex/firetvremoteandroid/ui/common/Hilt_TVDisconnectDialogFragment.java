/*
 * Adds Hilt injection to the TV-disconnect dialog on top of the binding-based dialog base. Each
 * onAttach overload wraps the host context in a fragment-scoped wrapper. It then injects the
 * subclass once, through the component of a lazily created FragmentComponentManager. getContext
 * and onGetLayoutInflater both expose wrapped contexts, so code and views in the fragment see the
 * Hilt-aware context. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package ai.fenribex.firetvremoteandroid.ui.common;

import ai.fenribex.firetvremoteandroid.base.BaseDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import unnamed.TVDisconnectDialogFragmentInjector;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TVDisconnectDialogFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager {
  /**
   * Built from the base context the first time it is needed and then kept; nothing here clears it.
   */
  private ContextWrapper contextWrapper;

  /**
   * volatile so that the double-checked locking in getComponentManager hands other threads a fully
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second member injection when both onAttach overloads run for the same attach.
   */
  private boolean injected = false;

  Hilt_TVDisconnectDialogFragment(boolean isCancel, Class<T> bindingClass) {
    super(isCancel, bindingClass);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach there is no base context, so null is returned instead of a
    // wrapper.
    if (super.getContext() == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock, so two threads that both saw null still create only one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TVDisconnectDialogFragmentInjector) generatedComponent()).inject((TVDisconnectDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is set up before inject, so getContext already returns it while injection runs.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the default inflater's context, so views inflated by this fragment get the fragment's
    // wrapped context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A first attach, with no wrapper yet, passes; a later attach fails if the existing wrapper
    // belongs to a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be "
       + "retained.");
    initContextWrapper();
    inject();
  }
}
