/*
 * Gives typed access to the close icon of the cast-failed layout, plus factories that inflate
 * R.layout.layout_cast_failed or bind an existing view of it. The shorter overloads supply
 * DataBindingUtil's default component, and a null parent where none is given.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.R;
import androidx.appcompat.widget.AppCompatImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the casting-failed dialog: its close icon.
 */
public abstract class LayoutCastFailedBinding extends ViewDataBinding {
  /**
   * The subclass sets this from slot 1, the only id in the layout's table.
   */
  @NonNull
  public final AppCompatImageView icClose;

  protected LayoutCastFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
  }

  @NonNull
  public static LayoutCastFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCastFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCastFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCastFailedBinding>inflateInternal(inflater, R.layout.layout_cast_failed, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCastFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCastFailedBinding>inflateInternal(inflater, R.layout.layout_cast_failed, root, attachToRoot, component);
  }

  public static LayoutCastFailedBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCastFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime building the binding class registered for layout_cast_failed.
    return (LayoutCastFailedBinding)bind(component, view, R.layout.layout_cast_failed);
  }
}
