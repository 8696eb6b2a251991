/*
 * Declares the typed view fields of the direct-store layout and the static entry points that
 * create them. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads inflate or bind
 * R.layout.activity_direct_store through ViewDataBinding, and the concrete subclass fills the
 * fields from its constructor.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW500TextView;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_direct_store (the paywall): the benefits and products lists, the close button, the free-trial line and the terms.
 */
public abstract class ActivityDirectStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseButton;

  /**
   * This is the binding of the included term-policy layout, not a view; the subclass forwards its
   * invalidate, pending and execute calls to it.
   */
  @NonNull
  public final LayoutTermPolicyBinding layoutTermPolicy;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvSkus;

  @NonNull
  public final PrSansW500TextView tvFreeTrialDesc;

  /**
   * The subclass passes views already cast from its mapped array, in this parameter order.
   */
  protected ActivityDirectStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseButton,
      LayoutTermPolicyBinding layoutTermPolicy,
      RecyclerView rvBenefits,
      RecyclerView rvSkus,
      PrSansW500TextView tvFreeTrialDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseButton = ivCloseButton;
    this.layoutTermPolicy = layoutTermPolicy;
    this.rvBenefits = rvBenefits;
    this.rvSkus = rvSkus;
    this.tvFreeTrialDesc = tvFreeTrialDesc;
  }

  @NonNull
  public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDirectStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null.
    return ViewDataBinding.<ActivityDirectStoreBinding>inflateInternal(inflater, ai.fenribex.firetvremoteandroid.R.layout.activity_direct_store, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the tree is returned unattached.
    return ViewDataBinding.<ActivityDirectStoreBinding>inflateInternal(inflater, ai.fenribex.firetvremoteandroid.R.layout.activity_direct_store, null, false, component);
  }

  @Deprecated
  public static ActivityDirectStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the result to this type.
    return (ActivityDirectStoreBinding)bind(component, view, ai.fenribex.firetvremoteandroid.R.layout.activity_direct_store);
  }
}
