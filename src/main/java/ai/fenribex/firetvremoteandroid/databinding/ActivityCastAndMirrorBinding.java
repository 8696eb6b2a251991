/*
 * Typed handle on a layout with a ToolbarView and four cast rows, each built from a
 * ConstraintLayout container, an icon, an arrow icon and a bold text. It also has a LinearLayout
 * mirroring row, an included native-ads layout, an ad FrameLayout and a disconnected overlay. The
 * views are exposed as final fields and reached through inflate or bind. The shorter overloads add
 * the default binding component and forward to the deprecated ones, which call ViewDataBinding
 * with one fixed numeric constant.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCastAndMirrorBinding extends ViewDataBinding {
  /**
   * These fields are named btn but typed as ConstraintLayout. btnMirroring is a LinearLayout and
   * btnDisconnected a CardView, so none of the btn fields is a Button widget.
   */
  @NonNull
  public final ConstraintLayout btnCastMusic;

  @NonNull
  public final ConstraintLayout btnCastPhoto;

  @NonNull
  public final ConstraintLayout btnCastVideo;

  @NonNull
  public final ConstraintLayout btnCastYoutube;

  @NonNull
  public final CardView btnDisconnected;

  @NonNull
  public final LinearLayout btnMirroring;

  @NonNull
  public final Group groupDisconnected;

  @NonNull
  public final ImageView ivArrowCastMusic;

  @NonNull
  public final ImageView ivArrowCastPhoto;

  @NonNull
  public final ImageView ivArrowCastVideo;

  @NonNull
  public final ImageView ivArrowCastYoutube;

  @NonNull
  public final ImageView ivCastMusic;

  @NonNull
  public final ImageView ivCastPhoto;

  @NonNull
  public final ImageView ivCastVideo;

  @NonNull
  public final ImageView ivCastYoutube;

  @NonNull
  public final ImageView ivDisconnected;

  /**
   * Unlike the other fields, this is a nested binding for an included layout. Its views are
   * reached through its own fields, and its root through its getRoot().
   */
  @NonNull
  public final ItemAppNativeAdsBinding nativeAdsContainer;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final PrSansW700TextView tvCastMusic;

  @NonNull
  public final PrSansW700TextView tvCastPhoto;

  @NonNull
  public final PrSansW700TextView tvCastVideo;

  @NonNull
  public final PrSansW700TextView tvCastYoutube;

  @NonNull
  public final PrSansW400TextView tvDisconnected;

  @NonNull
  public final FrameLayout viewAds;

  @NonNull
  public final View viewDisconnectedBackground;

  /**
   * Parameters follow alphabetical field order. Many share a type (four ConstraintLayouts, nine
   * ImageViews, four PrSansW700TextViews), so a subclass that passes views in another order still
   * compiles but wires them into the wrong fields.
   */
  protected ActivityCastAndMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnCastMusic, ConstraintLayout btnCastPhoto, ConstraintLayout btnCastVideo,
      ConstraintLayout btnCastYoutube, CardView btnDisconnected, LinearLayout btnMirroring,
      Group groupDisconnected, ImageView ivArrowCastMusic, ImageView ivArrowCastPhoto,
      ImageView ivArrowCastVideo, ImageView ivArrowCastYoutube, ImageView ivCastMusic,
      ImageView ivCastPhoto, ImageView ivCastVideo, ImageView ivCastYoutube,
      ImageView ivDisconnected, ItemAppNativeAdsBinding nativeAdsContainer, ToolbarView toolbar,
      PrSansW700TextView tvCastMusic, PrSansW700TextView tvCastPhoto,
      PrSansW700TextView tvCastVideo, PrSansW700TextView tvCastYoutube,
      PrSansW400TextView tvDisconnected, FrameLayout viewAds, View viewDisconnectedBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCastMusic = btnCastMusic;
    this.btnCastPhoto = btnCastPhoto;
    this.btnCastVideo = btnCastVideo;
    this.btnCastYoutube = btnCastYoutube;
    this.btnDisconnected = btnDisconnected;
    this.btnMirroring = btnMirroring;
    this.groupDisconnected = groupDisconnected;
    this.ivArrowCastMusic = ivArrowCastMusic;
    this.ivArrowCastPhoto = ivArrowCastPhoto;
    this.ivArrowCastVideo = ivArrowCastVideo;
    this.ivArrowCastYoutube = ivArrowCastYoutube;
    this.ivCastMusic = ivCastMusic;
    this.ivCastPhoto = ivCastPhoto;
    this.ivCastVideo = ivCastVideo;
    this.ivCastYoutube = ivCastYoutube;
    this.ivDisconnected = ivDisconnected;
    this.nativeAdsContainer = nativeAdsContainer;
    this.toolbar = toolbar;
    this.tvCastMusic = tvCastMusic;
    this.tvCastPhoto = tvCastPhoto;
    this.tvCastVideo = tvCastVideo;
    this.tvCastYoutube = tvCastYoutube;
    this.tvDisconnected = tvDisconnected;
    this.viewAds = viewAds;
    this.viewDisconnectedBackground = viewDisconnectedBackground;
  }

  @NonNull
  public static ActivityCastAndMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCastAndMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCastAndMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the single-argument overload, this one honours the given parent. With attachToRoot
    // true, the inflated views are added to root, and the returned binding still refers to the
    // inflated layout.
    return ViewDataBinding.<ActivityCastAndMirrorBinding>inflateInternal(inflater, 2131558431, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCastAndMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout_width and layout_height of the
    // layout's root are not turned into layout params. The caller supplies them when adding the
    // view.
    return ViewDataBinding.<ActivityCastAndMirrorBinding>inflateInternal(inflater, 2131558431, null, false, component);
  }

  public static ActivityCastAndMirrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCastAndMirrorBinding bind(@NonNull View view, @Nullable Object component) {
    // All inflate paths and bind use this same numeric constant, so keep them identical when
    // editing any one of them.
    return (ActivityCastAndMirrorBinding)bind(component, view, 2131558431);
  }
}
