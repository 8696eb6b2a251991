/*
 * Exposes the four named views of the connection failed layout as final fields: a card, two images
 * and a bold text view. It has no bindable variables. Callers get an instance from the static
 * inflate overloads, which create the view tree, or from bind, which wraps an existing tree. The
 * short forms supply DataBindingUtil's default component and forward to the longer forms, which
 * all use one fixed resource constant.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConnectionFailedBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvConnectInstruction;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView imvConnectionFailed;

  @NonNull
  public final PrSansW700TextView txtConnectionFailed;

  /**
   * Called by the concrete subclass with views already cast from the mapped array. The fields are
   * final, so each stays fixed for the binding's lifetime.
   */
  protected FragmentConnectionFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvConnectInstruction, AppCompatImageView icClose,
      AppCompatImageView imvConnectionFailed, PrSansW700TextView txtConnectionFailed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvConnectInstruction = cvConnectInstruction;
    this.icClose = icClose;
    this.imvConnectionFailed = imvConnectionFailed;
    this.txtConnectionFailed = txtConnectionFailed;
  }

  @NonNull
  public static FragmentConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot true adds the new view to root, while
    // false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConnectionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so layout parameters are not resolved against a
    // container and the caller must add the view itself.
    return ViewDataBinding.<FragmentConnectionFailedBinding>inflateInternal(inflater, 2131558498, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectionFailedBinding>inflateInternal(inflater, 2131558498, root, attachToRoot, component);
  }

  public static FragmentConnectionFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectionFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the same layout the inflate calls use, for bind to return this
    // binding for it.
    return (FragmentConnectionFailedBinding)bind(component, view, 2131558498);
  }
}
