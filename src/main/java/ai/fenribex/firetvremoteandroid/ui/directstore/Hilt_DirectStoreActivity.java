/*
 * Base activity that wires dependency injection into DirectStoreActivity. Its constructor
 * registers a listener, so once a context is available the activity's component is fetched and its
 * injector fills the @Inject fields. The component manager is created lazily, only once, and the
 * injected flag keeps injection to a single run. It also wraps the default ViewModel factory so
 * Hilt-aware view models can be created.
 */
package ai.fenribex.firetvremoteandroid.ui.directstore;

import ai.fenribex.firetvremoteandroid.base.BaseDirectStore;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DirectStoreActivity<T extends ViewBinding> extends BaseDirectStore<T> implements GeneratedComponentManagerHolder {

	/**
	 * Volatile, together with the lock below, so the double-checked creation in componentManager
	 * publishes one fully built instance across threads.
	 */
	private volatile ActivityComponentManager componentManager;

	private final Object componentLock = new Object();

	private boolean injected = false;

	Hilt_DirectStoreActivity(Class<T> binding) {
		super(binding);
		_initHiltInternal();
	}

	private void _initHiltInternal() {
		this.addOnContextAvailableListener(new OnContextAvailableListener() {

			@Override
			public void onContextAvailable(Context context) {
				Hilt_DirectStoreActivity.this.injectIfNeeded();
			}
		});
	}

	protected void injectIfNeeded() {
		// The flag is set before inject runs, so a repeat context callback never injects the
		// fields twice.
		if (!injected) {
			injected = true;
			((ActivityInjector) this.generatedComponent()).inject(UnsafeCasts.<DirectStoreActivity>unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	public final ActivityComponentManager componentManager() {
		// The first null check skips locking once the manager exists; the second, inside the lock,
		// stops two threads from both creating one.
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
	 * Keeps the parent's factory as the fallback for view models that Hilt does not provide.
	 */
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Return a new ViewModelProvider.Factory that supports both Hilt and the default ViewModelProvider.Factory.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

}
