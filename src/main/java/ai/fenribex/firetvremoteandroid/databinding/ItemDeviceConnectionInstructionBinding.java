/*
 * Offers a typed handle to the single ImageView of the connection-instruction layout, plus static
 * factories that either inflate that layout or wrap a view that is already inflated. Every
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_device_connection_instruction. The shorter overloads only fill in
 * DataBindingUtil's default component and, where no parent is given, a null parent.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.R;
import android.widget.ImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one connection-instruction page: its image.
 */
public abstract class ItemDeviceConnectionInstructionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContent;

  protected ItemDeviceConnectionInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContent) {
    // Passes the local field count on to the runtime; the generated subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
  }

  @NonNull
  public static ItemDeviceConnectionInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceConnectionInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceConnectionInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceConnectionInstructionBinding>inflateInternal(inflater, R.layout.item_device_connection_instruction, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemDeviceConnectionInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceConnectionInstructionBinding>inflateInternal(inflater, R.layout.item_device_connection_instruction, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemDeviceConnectionInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceConnectionInstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the runtime builds the binding class registered for this layout id.
    return (ItemDeviceConnectionInstructionBinding)bind(component, view, R.layout.item_device_connection_instruction);
  }
}
