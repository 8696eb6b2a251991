/*
 * Exposes the eight views of one fixed layout as final non-null fields: two CardViews, a
 * MediaView, a ShapeableImageView, three text views and a NativeAdView. The protected constructor
 * stores what a subclass passes in. The bind and inflate overloads all call the library with one
 * layout id, and those without a component argument use DataBindingUtil's default.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAppNativeAdsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCta;

  @NonNull
  public final CardView cvImage;

  /**
   * In the Google Mobile Ads SDK, a MediaView shows a native ad's main image or video, not an
   * arbitrary drawable.
   */
  @NonNull
  public final MediaView ivContent;

  @NonNull
  public final ShapeableImageView ivSubContent;

  @NonNull
  public final PrSansW700TextView tvContent;

  @NonNull
  public final PrSansW700TextView tvCta;

  @NonNull
  public final PrSansW400TextView tvSubContent;

  /**
   * NativeAdView is the SDK's container for one native ad, and the SDK expects the ad's asset
   * views to sit inside it.
   */
  @NonNull
  public final NativeAdView viewNativeAds;

  /**
   * _localFieldCount comes from the subclass and sizes the base class's table of observed objects.
   */
  protected ItemAppNativeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCta, CardView cvImage, MediaView ivContent, ShapeableImageView ivSubContent,
      PrSansW700TextView tvContent, PrSansW700TextView tvCta, PrSansW400TextView tvSubContent,
      NativeAdView viewNativeAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCta = cvCta;
    this.cvImage = cvImage;
    this.ivContent = ivContent;
    this.ivSubContent = ivSubContent;
    this.tvContent = tvContent;
    this.tvCta = tvCta;
    this.tvSubContent = tvSubContent;
    this.viewNativeAds = viewNativeAds;
  }

  public static ItemAppNativeAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppNativeAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout, since the binding class is
    // chosen from the layout id.
    return (ItemAppNativeAdsBinding)bind(component, view, 2131558582);
  }

  @Deprecated
  @NonNull
  public static ItemAppNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned tree is not
    // added to it.
    return (ItemAppNativeAdsBinding)ViewDataBinding.inflateInternal(inflater, 2131558582, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from one and is never attached.
    return (ItemAppNativeAdsBinding)ViewDataBinding.inflateInternal(inflater, 2131558582, null, false, component);
  }
}
