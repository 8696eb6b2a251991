/*
 * Gives typed access to the views of the item_purchase_store layout, so callers need no repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind constructs the
 * binding only when every required child is found, and otherwise throws naming the first missing
 * ID. The root is a RippleView, and btnShareThisApp holds that same root object rather than a
 * child.
 */
package co.solvaza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.R;

import com.andexert.library.RippleView;

public final class ItemPurchaseStoreBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final RippleView btnShareThisApp;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final View endSkuView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatImageView skuIcon;

  @NonNull
  public final AppCompatTextView skuTextView;

  private ItemPurchaseStoreBinding(@NonNull RippleView rootView, @NonNull RippleView btnShareThisApp,
      @NonNull AppCompatTextView descriptionTextView, @NonNull View endSkuView,
      @NonNull AppCompatTextView priceTextView, @NonNull AppCompatImageView skuIcon,
      @NonNull AppCompatTextView skuTextView) {
    this.rootView = rootView;
    this.btnShareThisApp = btnShareThisApp;
    this.descriptionTextView = descriptionTextView;
    this.endSkuView = endSkuView;
    this.priceTextView = priceTextView;
    this.skuIcon = skuIcon;
    this.skuTextView = skuTextView;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params and is always told not to attach. Attaching,
   * when requested, happens here through addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemPurchaseStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchase_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The share button is the root itself, so it needs no lookup. A root of any other type fails
      // this cast with ClassCastException.
      RippleView btnShareThisApp = (RippleView) rootView;

      // The id is reassigned before each lookup. For example, if descriptionTextView is found but
      // endSkuView is not, the break leaves id at R.id.endSkuView and the message names that view.
      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.endSkuView;
      View endSkuView = ViewBindings.findChildViewById(rootView, id);
      if (endSkuView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.skuIcon;
      AppCompatImageView skuIcon = ViewBindings.findChildViewById(rootView, id);
      if (skuIcon == null) {
        break missingId;
      }

      id = R.id.skuTextView;
      AppCompatTextView skuTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuTextView == null) {
        break missingId;
      }

      return new ItemPurchaseStoreBinding((RippleView) rootView, btnShareThisApp, descriptionTextView,
          endSkuView, priceTextView, skuIcon, skuTextView);
    }
    // Converts the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
