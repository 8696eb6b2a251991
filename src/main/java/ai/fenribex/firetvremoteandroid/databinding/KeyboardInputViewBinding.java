/*
 * Exposes the keyboard layout's text field and delete key as typed fields and supplies static
 * factories for it. The inflate overloads that take no component fill in DataBindingUtil's default
 * one and end in inflateInternal with R.layout.keyboard_input_view. bind wraps a view that was
 * already inflated from that layout.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.R;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700EditTextView;
import android.widget.ImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the keyboard dialog: the text field and the delete key.
 */
public abstract class KeyboardInputViewBinding extends ViewDataBinding {
  /**
   * The subclass takes this from slot 2.
   */
  @NonNull
  public final ImageView deleteButton;

  /**
   * The subclass takes this from slot 1.
   */
  @NonNull
  public final PrSansW700EditTextView inputEditText;

  /**
   * The parameter order is deleteButton then inputEditText, and a subclass must cast its slots to
   * match.
   */
  protected KeyboardInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteButton, PrSansW700EditTextView inputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.inputEditText = inputEditText;
  }

  @NonNull
  public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KeyboardInputViewBinding>inflateInternal(inflater, R.layout.keyboard_input_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static KeyboardInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KeyboardInputViewBinding>inflateInternal(inflater, R.layout.keyboard_input_view, root, attachToRoot, component);
  }

  public static KeyboardInputViewBinding bind(@NonNull View view) {
    // Reuses an inflated view rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeyboardInputViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime building the binding class registered for
    // keyboard_input_view.
    return (KeyboardInputViewBinding)bind(component, view, R.layout.keyboard_input_view);
  }
}
