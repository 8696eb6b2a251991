/*
 * Fills store product rows from a list of SkuInfo. Each bind reads the product's billing details
 * for a price text. It then sets the name, a description formatted from the item's configuration
 * with that price, and either the price or the purchased label. The purchased flag is read at bind
 * time and is shared by all rows.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import co.solvaza.library.R;
import co.solvaza.library.objects.IAPItem;
import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * The library store page's product rows (a caller-chosen layout with the ids of
 * item_purchase_store): name, description and price, or "purchased" once the list is bought.
 */
public final class StoreItemAdapter extends BaseListAdapter<SkuInfo, StoreItemAdapter.ViewHolder> {
    private final int layoutId;
    /**
     * setPurchased does not rebind, so rows already on screen keep their old price text until they
     * are bound again.
     */
    private boolean purchased;

    public StoreItemAdapter(List<SkuInfo> list, int layoutId) {
        super(list);
        this.layoutId = layoutId;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void bindItem(ViewHolder holder, int i, SkuInfo item) {
        ProductDetails details = item.getSku().getSkuDetails();
        String price = ProductDetailsUtils.getPriceText(details);
        IAPItem config = item.getItem();
        // findViewById returns null for ids missing from the caller's layout, so each absent view
        // is skipped instead of failing.
        if (holder.name != null) {
            holder.name.setText(item.getDisplayName());
        }
        if (holder.description != null) {
            // Without item configuration the description is set to empty, so a recycled row does
            // not keep the previous product's text.
            holder.description.setText(config != null ? config.parseFormat(price) : "");
        }
        if (holder.price != null) {
            if (purchased) {
                holder.price.setText(R.string.purchased);
            } else {
                holder.price.setText(price);
            }
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends BaseViewHolder {
        final TextView name;
        final TextView description;
        final TextView price;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.skuTextView);
            description = view.findViewById(R.id.descriptionTextView);
            price = view.findViewById(R.id.priceTextView);
        }
    }
}
