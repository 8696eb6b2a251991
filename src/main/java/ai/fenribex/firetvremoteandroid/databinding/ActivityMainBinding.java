/*
 * Declares the typed views of the remote-control screen: nine function buttons, the toolbar, the
 * ad frame, the navigator, the switch and the track pad. It also declares the static helpers that
 * create the binding. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_main; those without a component use DataBindingUtil's default component. The
 * fields are final and are set once in the protected constructor, which the implementation classes
 * call with views already taken from their mapped array.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.R;
import ai.fenribex.firetvremoteandroid.ui.customviews.NavigatorView;
import ai.fenribex.firetvremoteandroid.ui.customviews.SwitchView;
import ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView;
import ai.fenribex.firetvremoteandroid.ui.customviews.TrackPadView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW500TextView;
import android.widget.FrameLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the remote screen (activity_main and its xhdpi and xxhdpi variants); no data variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final PrSansW500TextView btnFuncApps;

  @NonNull
  public final PrSansW500TextView btnFuncBack;

  @NonNull
  public final PrSansW500TextView btnFuncCast;

  @NonNull
  public final PrSansW500TextView btnFuncHome;

  @NonNull
  public final PrSansW500TextView btnFuncKeyboard;

  @NonNull
  public final PrSansW500TextView btnFuncNext;

  @NonNull
  public final PrSansW500TextView btnFuncOption;

  @NonNull
  public final PrSansW500TextView btnFuncPlay;

  @NonNull
  public final PrSansW500TextView btnFuncPrevious;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final FrameLayout viewAds;

  @NonNull
  public final NavigatorView viewNavigator;

  @NonNull
  public final SwitchView viewSwitch;

  @NonNull
  public final TrackPadView viewTrackPad;

  /**
   * The fourteen view parameters come in alphabetical order of field name, not in layout order; a
   * subclass must pass each view in its matching position, because the types alone don't tell the
   * nine buttons apart.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrSansW500TextView btnFuncApps, PrSansW500TextView btnFuncBack, PrSansW500TextView btnFuncCast, PrSansW500TextView btnFuncHome, PrSansW500TextView btnFuncKeyboard, PrSansW500TextView btnFuncNext, PrSansW500TextView btnFuncOption, PrSansW500TextView btnFuncPlay, PrSansW500TextView btnFuncPrevious, ToolbarView toolbar, FrameLayout viewAds, NavigatorView viewNavigator, SwitchView viewSwitch, TrackPadView viewTrackPad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFuncApps = btnFuncApps;
    this.btnFuncBack = btnFuncBack;
    this.btnFuncCast = btnFuncCast;
    this.btnFuncHome = btnFuncHome;
    this.btnFuncKeyboard = btnFuncKeyboard;
    this.btnFuncNext = btnFuncNext;
    this.btnFuncOption = btnFuncOption;
    this.btnFuncPlay = btnFuncPlay;
    this.btnFuncPrevious = btnFuncPrevious;
    this.toolbar = toolbar;
    this.viewAds = viewAds;
    this.viewNavigator = viewNavigator;
    this.viewSwitch = viewSwitch;
    this.viewTrackPad = viewTrackPad;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is returned unattached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component for binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_main and casts the result to this abstract type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
