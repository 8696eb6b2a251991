/*
 * Injects dependencies into the main screen once it has a context. The constructor registers a
 * context listener, and the listener calls injectActivity. injectActivity casts the activity
 * component to the injector for MainActivity and injects exactly once. getComponentManager creates
 * a single ActivityComponentManager lazily, using double-checked locking. The default ViewModel
 * factory is routed through Hilt so that ViewModels come from the same dependency graph.
 */
package ai.fenribex.firetvremoteandroid.ui.main;

import ai.fenribex.firetvremoteandroid.base.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.MainActivity_GeneratedInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first null check in getComponentManager sees a fully
     * constructed manager written by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_MainActivity(Class<T> clazz) {
        super(clazz);
        // Registered in the constructor so injection runs as soon as a context becomes available,
        // before the subclass's own setup uses injected members.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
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

    protected void injectActivity() {
        // The flag limits injection to at most once, even if injectActivity is called more than
        // once.
        if (!injected) {
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass's default factory to Hilt's activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
