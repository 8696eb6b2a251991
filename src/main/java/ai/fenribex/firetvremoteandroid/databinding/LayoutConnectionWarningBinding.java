/*
 * Stores six view references handed to its constructor by a generated subclass, which takes them
 * from the inflated layout. The constructor parameters come in name order, so a subclass must cast
 * each slot to the type at that position. Static factories inflate
 * R.layout.layout_connection_warning or wrap an existing view of it, filling in DataBindingUtil's
 * default component when none is given.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.R;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import com.airbnb.lottie.LottieAnimationView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the warning dialog (layout_connection_warning): animation, titles, bottom action and close icon.
 */
public abstract class LayoutConnectionWarningBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBottomTitle;

  @NonNull
  public final AppCompatImageView icClose;

  /**
   * Typed as LottieAnimationView, so animation calls can be made on it directly.
   */
  @NonNull
  public final LottieAnimationView ivContent;

  @NonNull
  public final PrSansW700TextView tvBottomTitle;

  /**
   * Uses the W400 text view type, while both title fields use W700.
   */
  @NonNull
  public final PrSansW400TextView tvSubTitle;

  @NonNull
  public final PrSansW700TextView tvTitle;

  /**
   * The order here is cvBottomTitle, icClose, ivContent, tvBottomTitle, tvSubTitle, tvTitle.
   * Swapping two arguments of the same type, such as the two W700 text views, would still compile
   * but bind the wrong views.
   */
  protected LayoutConnectionWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBottomTitle, AppCompatImageView icClose, LottieAnimationView ivContent, PrSansW700TextView tvBottomTitle, PrSansW400TextView tvSubTitle, PrSansW700TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBottomTitle = cvBottomTitle;
    this.icClose = icClose;
    this.ivContent = ivContent;
    this.tvBottomTitle = tvBottomTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutConnectionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutConnectionWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutConnectionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutConnectionWarningBinding>inflateInternal(inflater, R.layout.layout_connection_warning, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutConnectionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConnectionWarningBinding>inflateInternal(inflater, R.layout.layout_connection_warning, root, attachToRoot, component);
  }

  public static LayoutConnectionWarningBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConnectionWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime building the binding class registered for
    // layout_connection_warning.
    return (LayoutConnectionWarningBinding)bind(component, view, R.layout.layout_connection_warning);
  }
}
