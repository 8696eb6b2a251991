/*
 * Gives typed access to activity_store. The fields are a nested LayoutTermPolicyBinding for the
 * included terms layout, a RecyclerView, a ToolbarView and an ads FrameLayout. The plain inflate
 * and bind methods add DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with the activity_store
 * layout id. The concrete subclass builds the nested binding and finds the views, then hands all
 * four to the protected constructor.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_store: the toolbar, the products list, the terms and the banner frame.
 */
public abstract class ActivityStoreBinding extends ViewDataBinding {
  /**
   * A binding object rather than a view, so its own views and state are reached through this
   * field.
   */
  @NonNull
  public final LayoutTermPolicyBinding layoutTermPolicy;

  @NonNull
  public final RecyclerView rvSkus;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final FrameLayout viewAds;

  /**
   * Parameter order is terms binding, list, toolbar, ads. The concrete subclass casts its slots 1
   * to 4 in this same order.
   */
  protected ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTermPolicyBinding layoutTermPolicy,
      RecyclerView rvSkus,
      ToolbarView toolbar,
      FrameLayout viewAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTermPolicy = layoutTermPolicy;
    this.rvSkus = rvSkus;
    this.toolbar = toolbar;
    this.viewAds = viewAds;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the store hierarchy is added
    // under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the two-argument overload with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both attach modes of inflation end at this call or the next one, and each uses the
    // activity_store layout id.
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, ai.fenribex.firetvremoteandroid.R.layout.activity_store, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, ai.fenribex.firetvremoteandroid.R.layout.activity_store, null, false, component);
  }

  @Deprecated
  public static ActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoreBinding)bind(component, view, ai.fenribex.firetvremoteandroid.R.layout.activity_store);
  }
}
