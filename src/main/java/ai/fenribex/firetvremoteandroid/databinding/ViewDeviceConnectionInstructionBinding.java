/*
 * Declares the typed handle to the device connection instruction layout, with one final field per
 * view that has an id: an image pager, an indicator row, four step titles, four step bodies and a
 * bottom text. Callers get an instance from the inflate overloads, which build the view tree from
 * R.layout.view_device_connection_instruction, or from bind, which wraps a view that is already
 * inflated. Every overload without a component argument fills in DataBindingUtil's default
 * component, and every path ends in ViewDataBinding's inflateInternal or bind. The subclass
 * constructor sets the fields once, so they can be read as soon as inflate or bind returns.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.R;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW600TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewDeviceConnectionInstructionBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the mapped view array by the Impl constructor.
   */
  @NonNull
  public final LinearLayout llIndicator;

  /**
   * Filled from slot 11, the last slot in the mapped array.
   */
  @NonNull
  public final PrSansW400TextView tvBottom;

  /**
   * Step bodies use the W400 text view and step titles use the W600 one; each title and body pair
   * shares its step word.
   */
  @NonNull
  public final PrSansW400TextView tvContentStepFour;

  @NonNull
  public final PrSansW400TextView tvContentStepOne;

  @NonNull
  public final PrSansW400TextView tvContentStepThree;

  @NonNull
  public final PrSansW400TextView tvContentStepTwo;

  @NonNull
  public final PrSansW600TextView tvTitleStepFour;

  @NonNull
  public final PrSansW600TextView tvTitleStepOne;

  @NonNull
  public final PrSansW600TextView tvTitleStepThree;

  @NonNull
  public final PrSansW600TextView tvTitleStepTwo;

  /**
   * Filled from slot 1, the first slot after the root.
   */
  @NonNull
  public final ViewPager2 vpImages;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the Impl passes 0.
   */
  protected ViewDeviceConnectionInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llIndicator, PrSansW400TextView tvBottom,
      PrSansW400TextView tvContentStepFour, PrSansW400TextView tvContentStepOne,
      PrSansW400TextView tvContentStepThree, PrSansW400TextView tvContentStepTwo,
      PrSansW600TextView tvTitleStepFour, PrSansW600TextView tvTitleStepOne,
      PrSansW600TextView tvTitleStepThree, PrSansW600TextView tvTitleStepTwo,
      ViewPager2 vpImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIndicator = llIndicator;
    this.tvBottom = tvBottom;
    this.tvContentStepFour = tvContentStepFour;
    this.tvContentStepOne = tvContentStepOne;
    this.tvContentStepThree = tvContentStepThree;
    this.tvContentStepTwo = tvContentStepTwo;
    this.tvTitleStepFour = tvTitleStepFour;
    this.tvTitleStepOne = tvTitleStepOne;
    this.tvTitleStepThree = tvTitleStepThree;
    this.tvTitleStepTwo = tvTitleStepTwo;
    this.vpImages = vpImages;
  }

  @NonNull
  public static ViewDeviceConnectionInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDeviceConnectionInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeviceConnectionInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a component end here or in the overload below with the same
    // layout id, so a change of layout resource must touch both calls.
    return ViewDataBinding.<ViewDeviceConnectionInstructionBinding>inflateInternal(inflater, R.layout.view_device_connection_instruction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDeviceConnectionInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceConnectionInstructionBinding>inflateInternal(inflater, R.layout.view_device_connection_instruction, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ViewDeviceConnectionInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceConnectionInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewDeviceConnectionInstructionBinding)bind(component, view, R.layout.view_device_connection_instruction);
  }
}
