/*
 * Gives typed access to the three views of the activity_media_items layout (a RecyclerView, a
 * ToolbarView and a FrameLayout) and the static ways to obtain it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_media_items, and DataBindingUtil's
 * default component is filled in when the caller passes none. The bind overloads do the same for a
 * view that is already inflated, going through ViewDataBinding.bind. The concrete subclass finds
 * the views and hands them to the protected constructor.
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
 * Holds the views of the media items layout (photos or videos of one album): the list, the toolbar and the ad frame.
 */
public abstract class ActivityMediaItemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final FrameLayout viewAds;

  /**
   * Only the concrete subclass calls this, passing the views it found in the inflated layout. The
   * three final fields are set once here and keep those references for the life of the binding.
   */
  protected ActivityMediaItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMediaList, ToolbarView toolbar, FrameLayout viewAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMediaList = rvMediaList;
    this.toolbar = toolbar;
    this.viewAds = viewAds;
  }

  @NonNull
  public static ActivityMediaItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. It goes to the (inflater, component) overload with the default component,
    // which passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMediaItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form with the default component. With attachToRoot true,
    // LayoutInflater adds the new hierarchy to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaItemsBinding>inflateInternal(inflater, R.layout.activity_media_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMediaItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the returned root has no parent. The caller must add it
    // to a hierarchy or use it as the content view.
    return ViewDataBinding.<ActivityMediaItemsBinding>inflateInternal(inflater, R.layout.activity_media_items, null, false, component);
  }

  public static ActivityMediaItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view, and the result is
    // cast to this type.
    return (ActivityMediaItemsBinding)bind(component, view, R.layout.activity_media_items);
  }
}
