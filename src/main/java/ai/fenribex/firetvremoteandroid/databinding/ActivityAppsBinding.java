/*
 * Typed handle on a layout with a ToolbarView, a SearchView, a RecyclerView, an ad FrameLayout and
 * two overlay sets. One set is named for a disconnected state and has a CardView, an image, a text
 * and a background. The other is named for no apps found and has a Lottie animation and a
 * background. Callers get one through inflate or bind. The shorter overloads fill in the default
 * binding component and forward to the deprecated ones, which call ViewDataBinding with one fixed
 * numeric constant.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.SearchView;
import ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityAppsBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnDisconnected;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Toggling
   * groupDisconnected or groupNoAppsFound therefore shows or hides a whole overlay set at once.
   */
  @NonNull
  public final Group groupDisconnected;

  @NonNull
  public final Group groupNoAppsFound;

  @NonNull
  public final ImageView ivDisconnected;

  @NonNull
  public final LottieAnimationView ivNoAppsFound;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final PrSansW400TextView tvDisconnected;

  @NonNull
  public final FrameLayout viewAds;

  @NonNull
  public final View viewDisconnectedBackground;

  @NonNull
  public final View viewNoAppsFoundsBackground;

  @NonNull
  public final SearchView viewSearch;

  /**
   * Parameters follow alphabetical field order, not layout order. Several share a type (two
   * Groups, two plain Views), so a subclass that swaps two of them still compiles but wires the
   * wrong view into the field.
   */
  protected ActivityAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnDisconnected, Group groupDisconnected, Group groupNoAppsFound,
      ImageView ivDisconnected, LottieAnimationView ivNoAppsFound, RecyclerView rvApps,
      ToolbarView toolbar, PrSansW400TextView tvDisconnected, FrameLayout viewAds,
      View viewDisconnectedBackground, View viewNoAppsFoundsBackground, SearchView viewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDisconnected = btnDisconnected;
    this.groupDisconnected = groupDisconnected;
    this.groupNoAppsFound = groupNoAppsFound;
    this.ivDisconnected = ivDisconnected;
    this.ivNoAppsFound = ivNoAppsFound;
    this.rvApps = rvApps;
    this.toolbar = toolbar;
    this.tvDisconnected = tvDisconnected;
    this.viewAds = viewAds;
    this.viewDisconnectedBackground = viewDisconnectedBackground;
    this.viewNoAppsFoundsBackground = viewNoAppsFoundsBackground;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is accepted. When root is given and attachToRoot is false, the root's layout
    // params are still used to size the inflated view.
    return ViewDataBinding.<ActivityAppsBinding>inflateInternal(inflater, 2131558430, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppsBinding>inflateInternal(inflater, 2131558430, null, false, component);
  }

  public static ActivityAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // This uses the same numeric constant as both inflate paths, and all three must stay equal.
    return (ActivityAppsBinding)bind(component, view, 2131558430);
  }
}
