/*
 * Gives typed access to the three named views of the photo casting fragment layout: a constraint
 * layout, a fragment container and a frame layout. It has no bindable variables. The static
 * inflate and bind overloads fill in DataBindingUtil's default component when none is given. All
 * of them pass the same fixed resource constant to the library, which builds the concrete subclass
 * and hands the views to the protected constructor.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentCastPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final FragmentContainerView navHostCastPhoto;

  @NonNull
  public final FrameLayout viewDragPoint;

  /**
   * The view arguments arrive already cast from the mapped view array, and the subclass passes 0
   * observable slots because it observes nothing.
   */
  protected FragmentCastPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainView, FragmentContainerView navHostCastPhoto,
      FrameLayout viewDragPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
    this.navHostCastPhoto = navHostCastPhoto;
    this.viewDragPoint = viewDragPoint;
  }

  @NonNull
  public static FragmentCastPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCastPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCastPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentCastPhotoBinding>inflateInternal(inflater, 2131558497, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCastPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCastPhotoBinding>inflateInternal(inflater, 2131558497, root, attachToRoot, component);
  }

  public static FragmentCastPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCastPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree instead of inflating a new one, reusing the resource constant of
    // the inflate calls.
    return (FragmentCastPhotoBinding)bind(component, view, 2131558497);
  }
}
