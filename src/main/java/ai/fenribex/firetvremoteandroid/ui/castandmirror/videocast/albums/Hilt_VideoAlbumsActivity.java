package ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums;

import ai.fenribex.firetvremoteandroid.base.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import unnamed.VideoAlbumsActivityInjector;
import unnamed.ek0;
import unnamed.k1;
import unnamed.th2;
import unnamed.vy;

/**
 * Base for VideoAlbumsActivity that injects dependencies once the context is available, so the
 * injected fields are set before setupScreen uses them.
 */
public abstract class Hilt_VideoAlbumsActivity<T extends ViewBinding> extends BaseActivity<T> implements ek0 {
  private volatile k1 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_VideoAlbumsActivity(Class<T> inflater) {
    super(inflater);
    // The listener must be added here, before the context becomes available, or injection would
    // never run.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectIfNeeded();
          }
        });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vy.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object t() {
    return componentManager().t();
  }

  public final k1 componentManager() {
    // The volatile read avoids locking once the manager exists; the recheck under the lock keeps
    // creation to a single instance.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected k1 createComponentManager() {
    return new k1(this);
  }

  protected void injectIfNeeded() {
    // Guard against repeated context callbacks injecting twice; the plain boolean relies on
    // main-thread calls.
    if (!injected) {
      injected = true;
      ((VideoAlbumsActivityInjector) t()).injectVideoAlbumsActivity((VideoAlbumsActivity) th2.a(this));
    }
  }
}
