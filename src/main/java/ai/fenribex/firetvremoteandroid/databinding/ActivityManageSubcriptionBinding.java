/*
 * Declares the typed views of the manage-subscription layout and the static helpers that create
 * the binding. The views are the cancel and how-to-cancel buttons, the included term-policy
 * binding, the subscription list, the toolbar, the empty-list text and the banner frame. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated ones,
 * which call ViewDataBinding with R.layout.activity_manage_subcription. The fields are final and
 * are set once in the protected constructor.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;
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
 * Holds the views of activity_manage_subcription: the subscriptions list or its empty text, the cancel and how-to-cancel buttons, the terms and the banner frame.
 */
public abstract class ActivityManageSubcriptionBinding extends ViewDataBinding {
  @NonNull
  public final PrSansW700TextView btnCancelSubscription;

  @NonNull
  public final PrSansW700TextView btnHowToCancel;

  /**
   * This is the binding of the included term-policy layout, not a view; the subclass forwards its
   * lifecycle calls to it.
   */
  @NonNull
  public final LayoutTermPolicyBinding layoutTermPolicy;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final PrSansW400TextView txtNoActiveSubs;

  @NonNull
  public final FrameLayout viewAds;

  /**
   * The subclass passes views already cast from its mapped array, in this parameter order.
   */
  protected ActivityManageSubcriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrSansW700TextView btnCancelSubscription,
      PrSansW700TextView btnHowToCancel,
      LayoutTermPolicyBinding layoutTermPolicy,
      RecyclerView listView,
      ToolbarView toolbar,
      PrSansW400TextView txtNoActiveSubs,
      FrameLayout viewAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnHowToCancel = btnHowToCancel;
    this.layoutTermPolicy = layoutTermPolicy;
    this.listView = listView;
    this.toolbar = toolbar;
    this.txtNoActiveSubs = txtNoActiveSubs;
    this.viewAds = viewAds;
  }

  @NonNull
  public static ActivityManageSubcriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityManageSubcriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the no-parent overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityManageSubcriptionBinding bind(@NonNull View view) {
    // Uses the default component for binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageSubcriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null.
    return ViewDataBinding.<ActivityManageSubcriptionBinding>inflateInternal(inflater, ai.fenribex.firetvremoteandroid.R.layout.activity_manage_subcription, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityManageSubcriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the tree is returned unattached.
    return ViewDataBinding.<ActivityManageSubcriptionBinding>inflateInternal(inflater, ai.fenribex.firetvremoteandroid.R.layout.activity_manage_subcription, null, false, component);
  }

  @Deprecated
  public static ActivityManageSubcriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ActivityManageSubcriptionBinding)bind(component, view, ai.fenribex.firetvremoteandroid.R.layout.activity_manage_subcription);
  }
}
