/*
 * Provides the typed views of activity_setting: the settings RecyclerView, the ToolbarView and the
 * FrameLayout for ads. The plain inflate and bind methods fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take a component. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the activity_setting layout id. The concrete
 * subclass finds the three views and passes them to the protected constructor.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_setting: the toolbar, the settings list and the banner frame.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final FrameLayout viewAds;

  /**
   * The views arrive in list, toolbar, ads order, from the casts in the concrete subclass. They
   * are stored in final fields and kept for the binding's lifetime.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSettings,
      ToolbarView toolbar,
      FrameLayout viewAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSettings = rvSettings;
    this.toolbar = toolbar;
    this.viewAds = viewAds;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. With attachToRoot false,
    // root only provides layout parameters and the new hierarchy is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload, which inflates with a null parent and attachToRoot false,
    // so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate chains for both attach modes end at this call or the next one, and each passes
    // the activity_setting layout id.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, ai.fenribex.firetvremoteandroid.R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, ai.fenribex.firetvremoteandroid.R.layout.activity_setting, null, false, component);
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, ai.fenribex.firetvremoteandroid.R.layout.activity_setting);
  }
}
