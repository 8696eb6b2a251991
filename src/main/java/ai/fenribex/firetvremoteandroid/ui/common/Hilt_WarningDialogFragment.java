/*
 * Provides the Hilt setup for the warning dialog, layered on the binding-based dialog base class.
 * Attaching creates a fragment-scoped context wrapper. It then performs one-time member injection
 * with the component of a FragmentComponentManager that is created lazily under a lock. getContext
 * returns the wrapped context and the layout inflater is built from one. ViewModels are created
 * through Hilt's fragment factory wrapped around the base factory.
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
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.WarningDialogFragmentInjector;

public abstract class Hilt_WarningDialogFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager {
  /**
   * Created lazily from the base context on attach or in getContext, then reused.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read without the lock on the fast path in getComponentManager, so it is volatile.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run once, even though the Activity and the Context onAttach overloads both call
   * it.
   */
  private boolean injected = false;

  Hilt_WarningDialogFragment(boolean isCancel, Class<T> bindingClass) {
    super(isCancel, bindingClass);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
    }
  }

  @Override
  public Context getContext() {
    // Null before attach and after detach, while there is no base context to wrap.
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
        // The second null check, made while holding the lock, prevents a duplicate manager when
        // threads race.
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
      // Set before the injector call, so a nested inject call does nothing.
      injected = true;
      ((WarningDialogFragmentInjector) generatedComponent()).inject((WarningDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Layout inflation uses a wrapper around the default inflater's context, so inflated views
    // carry the fragment's context.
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
    // Guards against reuse across activities: an existing wrapper must resolve to the activity now
    // being attached.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be "
       + "retained.");
    initContextWrapper();
    inject();
  }
}
