/*
 * Wraps the activity_musics layout for typed access to its music RecyclerView, its ToolbarView and
 * the FrameLayout used for ads. Callers obtain an instance either by inflating the layout or by
 * binding a view that already exists. Each path settles on DataBindingUtil's default component
 * when none is given, then uses ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_musics. A concrete subclass resolves the views and passes them to the
 * protected constructor.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.R;
import ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the music layout: the list, the toolbar and the ad frame.
 */
public abstract class ActivityMusicsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMusicList;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final FrameLayout viewAds;

  /**
   * The subclass passes the views it resolved, in the order list, toolbar, ads. Each is stored in
   * a final field and is not reassigned later.
   */
  protected ActivityMusicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMusicList, ToolbarView toolbar, FrameLayout viewAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMusicList = rvMusicList;
    this.toolbar = toolbar;
    this.viewAds = viewAds;
  }

  @NonNull
  public static ActivityMusicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing only an inflater goes through the two-argument overload, which inflates with no
    // parent and attachToRoot false. The view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMusicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next method. This keeps the layout id and the
    // inflateInternal call in one place per attach mode.
    return ViewDataBinding.<ActivityMusicsBinding>inflateInternal(inflater, R.layout.activity_musics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMusicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicsBinding>inflateInternal(inflater, R.layout.activity_musics, null, false, component);
  }

  public static ActivityMusicsBinding bind(@NonNull View view) {
    // For a view inflated elsewhere, for example by setContentView. The default component is used,
    // and the result is cast from ViewDataBinding to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMusicsBinding)bind(component, view, R.layout.activity_musics);
  }
}
