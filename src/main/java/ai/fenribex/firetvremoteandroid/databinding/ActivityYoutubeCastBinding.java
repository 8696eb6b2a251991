/*
 * Holds direct references to the views of the YouTube cast screen and the bindable
 * YoutubeViewModel, and offers static factories that build this binding either by inflating the
 * view tree or by wrapping one that already exists. The inflate overloads without a component fill
 * in DataBindingUtil's default component and forward to the four-argument forms, which call
 * inflateInternal with one fixed resource constant. The two bind overloads work the same way
 * through the library's bind. The concrete subclass passes the mapped views to the protected
 * constructor and implements setViewModel, so callers receive that subclass from these factories.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast.YoutubeViewModel;
import ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView;
import ai.fenribex.firetvremoteandroid.ui.customviews.YoutubeWebView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityYoutubeCastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatImageView cast1080;

  @NonNull
  public final AppCompatImageView cast240;

  @NonNull
  public final AppCompatImageView cast360;

  @NonNull
  public final AppCompatImageView cast480;

  @NonNull
  public final AppCompatImageView cast720;

  @NonNull
  public final AppCompatImageView castBtn;

  @NonNull
  public final LinearLayout menuCastView;

  @NonNull
  public final Space spaceYoutubeHomeMenu;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshYoutube;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final YoutubeWebView youtubeWebView;

  /**
   * Set only through the subclass's setViewModel, which also schedules a rebind; it stays null
   * until then, and getViewModel returns it as is.
   */
  @Bindable
  protected YoutubeViewModel mViewModel;

  /**
   * The int passed on is the number of observable slots the subclass tracks. The view arguments
   * arrive already cast from the mapped view array, in exactly this parameter order.
   */
  protected ActivityYoutubeCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adView, LinearLayout bottomContainer, AppCompatImageView cast1080,
      AppCompatImageView cast240, AppCompatImageView cast360, AppCompatImageView cast480,
      AppCompatImageView cast720, AppCompatImageView castBtn, LinearLayout menuCastView,
      Space spaceYoutubeHomeMenu, SwipeRefreshLayout swipeRefreshYoutube, ToolbarView toolbar,
      YoutubeWebView youtubeWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bottomContainer = bottomContainer;
    this.cast1080 = cast1080;
    this.cast240 = cast240;
    this.cast360 = cast360;
    this.cast480 = cast480;
    this.cast720 = cast720;
    this.castBtn = castBtn;
    this.menuCastView = menuCastView;
    this.spaceYoutubeHomeMenu = spaceYoutubeHomeMenu;
    this.swipeRefreshYoutube = swipeRefreshYoutube;
    this.toolbar = toolbar;
    this.youtubeWebView = youtubeWebView;
  }

  /**
   * The subclass stores the value, marks the view model dirty and schedules a rebind. Passing null
   * is accepted and leaves mViewModel null.
   */
  public abstract void setViewModel(@Nullable YoutubeViewModel viewModel);

  @Nullable
  public YoutubeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityYoutubeCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so every inflate path ends in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYoutubeCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYoutubeCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityYoutubeCastBinding>inflateInternal(inflater, 2131558444, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityYoutubeCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYoutubeCastBinding>inflateInternal(inflater, 2131558444, root, attachToRoot, component);
  }

  /**
   * Like the short inflate forms, this fills in the default component before delegating.
   */
  public static ActivityYoutubeCastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYoutubeCastBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree instead of creating one, and uses the same resource constant
    // as inflate so both paths yield this binding type.
    return (ActivityYoutubeCastBinding)bind(component, view, 2131558444);
  }
}
