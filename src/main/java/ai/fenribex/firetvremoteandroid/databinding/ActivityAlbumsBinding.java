/*
 * Typed handle on a layout that holds a ToolbarView, a RecyclerView and a FrameLayout, exposed as
 * final fields. Callers get one through inflate or bind. The shorter overloads supply the default
 * binding component and forward to the deprecated overloads, which go through ViewDataBinding with
 * one fixed numeric constant.
 */
package ai.fenribex.firetvremoteandroid.databinding;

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

public abstract class ActivityAlbumsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final FrameLayout viewAds;

  /**
   * Subclasses pass in views already looked up from the inflated layout. The fields are final and
   * marked non-null, so each one must be supplied here and cannot be replaced later.
   */
  protected ActivityAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAlbums, ToolbarView toolbar, FrameLayout viewAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAlbums = rvAlbums;
    this.toolbar = toolbar;
    this.viewAds = viewAds;
  }

  @NonNull
  public static ActivityAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This constant must stay identical in both inflate paths and in bind. If they differ, the
    // inflate and bind paths no longer agree.
    return ViewDataBinding.<ActivityAlbumsBinding>inflateInternal(inflater, 2131558429, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached. The caller
    // must add binding.getRoot() to a parent or window itself.
    return ViewDataBinding.<ActivityAlbumsBinding>inflateInternal(inflater, 2131558429, null, false, component);
  }

  public static ActivityAlbumsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlbumsBinding)bind(component, view, 2131558429);
  }
}
