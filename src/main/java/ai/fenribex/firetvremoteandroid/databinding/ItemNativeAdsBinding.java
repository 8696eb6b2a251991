/*
 * Declares the typed handle for the ad row's container and two factories. One inflates
 * item_native_ads with the default component; the other wraps an existing view.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_native_ads: a list row whose container receives a native ad view. */
public abstract class ItemNativeAdsBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, which is the layout's root view itself.
   */
  @NonNull
  public final FrameLayout nativeAdsContainer;

  protected ItemNativeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nativeAdsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdsContainer = nativeAdsContainer;
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the other bindings, this class has no overload that takes a component or leaves out
    // the parent.
    return (ItemNativeAdsBinding)ViewDataBinding.inflateInternal(inflater, ai.fenribex.firetvremoteandroid.R.layout.item_native_ads, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNativeAdsBinding bind(@NonNull View view) {
    return (ItemNativeAdsBinding)bind(DataBindingUtil.getDefaultComponent(), view, ai.fenribex.firetvremoteandroid.R.layout.item_native_ads);
  }
}
