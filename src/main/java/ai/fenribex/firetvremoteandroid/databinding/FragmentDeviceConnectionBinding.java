/*
 * Gives typed, non-null access to the views of one fixed layout, so a caller never looks them up
 * by id. A subclass passes the views to the protected constructor, which stores each one in a
 * final field. The static bind methods attach to a tree that is already inflated, and the inflate
 * methods build a new one. Each overload ends in the library's bind or inflateInternal call with
 * the same layout id. The overloads without a component argument use DataBindingUtil's default
 * component.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentDeviceConnectionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvConnectInstruction;

  @NonNull
  public final ProgressBar glTop80dp;

  @NonNull
  public final Group groupNoDeviceFound;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivNoDevice;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final PrSansW700TextView tvConnectionStatus;

  @NonNull
  public final PrSansW400TextView tvNoDeviceContent;

  @NonNull
  public final PrSansW700TextView tvNoDeviceTitle;

  @NonNull
  public final PrSansW700TextView tvTitle;

  /**
   * Holds the binding of an included layout rather than a view, so the included layout's own
   * fields are reached through it.
   */
  @NonNull
  public final ViewDeviceConnectionInstructionBinding viewDeviceConnectionInstruction;

  @NonNull
  public final View viewDragPoint;

  @NonNull
  public final LottieAnimationView viewLoading;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the subclass passes 1, for
   * the included binding.
   */
  protected FragmentDeviceConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvConnectInstruction, ProgressBar glTop80dp, Group groupNoDeviceFound, ImageView ivContent,
      ImageView ivNoDevice, ImageView ivRefresh, RecyclerView rvDeviceList,
      PrSansW700TextView tvConnectionStatus, PrSansW400TextView tvNoDeviceContent,
      PrSansW700TextView tvNoDeviceTitle, PrSansW700TextView tvTitle,
      ViewDeviceConnectionInstructionBinding viewDeviceConnectionInstruction, View viewDragPoint,
      LottieAnimationView viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvConnectInstruction = cvConnectInstruction;
    this.glTop80dp = glTop80dp;
    this.groupNoDeviceFound = groupNoDeviceFound;
    this.ivContent = ivContent;
    this.ivNoDevice = ivNoDevice;
    this.ivRefresh = ivRefresh;
    this.rvDeviceList = rvDeviceList;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvNoDeviceContent = tvNoDeviceContent;
    this.tvNoDeviceTitle = tvNoDeviceTitle;
    this.tvTitle = tvTitle;
    this.viewDeviceConnectionInstruction = viewDeviceConnectionInstruction;
    this.viewDragPoint = viewDragPoint;
    this.viewLoading = viewLoading;
  }

  /**
   * getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent, or null
   * if nothing was set.
   */
  public static FragmentDeviceConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout, because the library
    // picks the binding class from the layout id.
    return (FragmentDeviceConnectionBinding)bind(component, view, 2131558499);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through the library creates the views and their binding together, so every field
    // is already set on return.
    return (FragmentDeviceConnectionBinding)ViewDataBinding.inflateInternal(inflater, 2131558499, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from one and is never
    // attached.
    return (FragmentDeviceConnectionBinding)ViewDataBinding.inflateInternal(inflater, 2131558499, null, false, component);
  }
}
