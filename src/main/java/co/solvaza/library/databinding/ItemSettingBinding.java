/*
 * Gives typed access to the item_setting row views: an AppImageView icon and a name text view
 * under a RelativeLayout root. inflate builds the tree and delegates to bind. bind looks up both
 * children and returns a binding only if both exist; otherwise it throws a NullPointerException
 * naming the missing ID.
 */
package co.solvaza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.R;
import co.solvaza.library.views.customs.AppImageView;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView iconImage;

  @NonNull
  public final AppCompatTextView nameTextView;

  private ItemSettingBinding(@NonNull RelativeLayout rootView, @NonNull AppImageView iconImage,
      @NonNull AppCompatTextView nameTextView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The icon is checked before the name. If both are absent, only iconImage is reported,
      // because the first null breaks out at once.
      id = R.id.iconImage;
      AppImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Passing any other root view to
      // bind throws ClassCastException here, after both lookups have succeeded.
      return new ItemSettingBinding((RelativeLayout) rootView, iconImage, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
