/*
 * Exposes the four views of activity_onboarding: an ad FrameLayout, a LinearLayout for the page
 * indicator, a continue AppCompatTextView and a ViewPager2 for the content. Two inflate overloads
 * and one bind method are offered, and all three use DataBindingUtil's default component. They
 * reach ViewDataBinding.inflateInternal or bind with R.layout.activity_onboarding and cast the
 * result to this type.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for the onboarding screen: the intro pager, its page dots, the continue button and the
 * ad container.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final LinearLayout tlIntroContentIndicator;

  @NonNull
  public final AppCompatTextView tvOnBoardingContinue;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * The subclass supplies the four views in this order: ads container, indicator, continue text,
   * pager. Each is kept in a final field.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsContainer, LinearLayout tlIntroContentIndicator, AppCompatTextView tvOnBoardingContinue,
      ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.tlIntroContentIndicator = tlIntroContentIndicator;
    this.tvOnBoardingContinue = tvOnBoardingContinue;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast turns the result of inflateInternal into this binding type. With attachToRoot true,
    // the inflated tree is added to root.
    return (ActivityOnboardingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    // Builds or finds the binding for a view that already holds this layout, using the default
    // component.
    return (ActivityOnboardingBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_onboarding);
  }
}
