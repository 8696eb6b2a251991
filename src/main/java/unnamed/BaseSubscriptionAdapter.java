package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.objects.IAPItem;
import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.ProductDetails;

/**
 * A product list whose rows show the product's name, price and period, and the description its
 * remote item config gives (the price put into its format).
 */
public abstract class BaseSubscriptionAdapter<VH extends RecyclerView.ViewHolder> extends BaseSkuAdapter<VH> {

    /** Whether a row shows as selected. */
    public boolean isSelectable() {
        // By default no row is marked selected. A subclass overrides this to show the selection.
        return false;
    }

    public abstract void bindItem(VH holder, int position, SkuInfo item, String price, String subscriptionPeriod,
            String displayName, String description, boolean trial, String badge, boolean isSelected,
            boolean isLast, boolean isFirst, boolean expanded);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        SkuInfo item = getItems().get(position);
        ProductDetails details = item.getSku().getSkuDetails();
        // The price text is computed once and used both for the row and inside the description
        // format.
        String price = ProductDetailsUtils.getPriceText(details);
        IAPItem config = item.getItem();
        // The configs name no badge text, so none is shown.
        bindItem(holder, position, item, price, ProductDetailsUtils.getPriceSuffix(details), item.getDisplayName(),
                config != null ? config.parseFormat(price) : "", item.isTrial(), "",
                isSelectable() && position == getSelectedPosition(), position == getItemCount() - 1, position == 0, false);
    }
}
