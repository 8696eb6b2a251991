/*
 * Exposes five views of one fixed layout as final non-null fields. The protected constructor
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentIntroContentBinding extends ViewDataBinding {
  @NonNull
  public final View bgShadow;

  /**
   * A Guideline only positions other views in a ConstraintLayout and draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LottieAnimationView ivContent;

  @NonNull
  public final PrSansW700TextView tvMainContent;

  @NonNull
  public final PrSansW400TextView tvSubContent;

  /**
   * The subclass passes 0 for _localFieldCount, because nothing in this binding is observed.
   */
  protected FragmentIntroContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgShadow, Guideline guideline2, LottieAnimationView ivContent,
      PrSansW700TextView tvMainContent, PrSansW400TextView tvSubContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgShadow = bgShadow;
    this.guideline2 = guideline2;
    this.ivContent = ivContent;
    this.tvMainContent = tvMainContent;
    this.tvSubContent = tvSubContent;
  }

  public static FragmentIntroContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntroContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the returned tree stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout, since the binding class is
    // chosen from the layout id.
    return (FragmentIntroContentBinding)bind(component, view, 2131558500);
  }

  @Deprecated
  @NonNull
  public static FragmentIntroContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentIntroContentBinding)ViewDataBinding.inflateInternal(inflater, 2131558500, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from one and is not attached.
    return (FragmentIntroContentBinding)ViewDataBinding.inflateInternal(inflater, 2131558500, null, false, component);
  }
}
