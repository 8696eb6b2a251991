/*
 * Exposes six views of one fixed layout as final non-null fields: four ImageViews, a
 * CustomProgressBar and a text view. The protected constructor stores what a subclass passes in.
 * The bind and inflate overloads all call the library with one layout id, and those without a
 * component use DataBindingUtil's default.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.CustomProgressBar;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMediaControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final CustomProgressBar seekBar;

  @NonNull
  public final PrSansW400TextView tvContent;

  /**
   * _localFieldCount is 0 from the subclass, because nothing in this binding is observed.
   */
  protected FragmentMediaControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNext, ImageView btnPlay, ImageView btnPrevious, ImageView ivContent,
      CustomProgressBar seekBar, PrSansW400TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.ivContent = ivContent;
    this.seekBar = seekBar;
    this.tvContent = tvContent;
  }

  public static FragmentMediaControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the returned tree stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout, since the binding class is
    // chosen from the layout id.
    return (FragmentMediaControllerBinding)bind(component, view, 2131558501);
  }

  @Deprecated
  @NonNull
  public static FragmentMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMediaControllerBinding)ViewDataBinding.inflateInternal(inflater, 2131558501, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMediaControllerBinding)ViewDataBinding.inflateInternal(inflater, 2131558501, null, false, component);
  }
}
