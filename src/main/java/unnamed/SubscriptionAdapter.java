/*
 * Binds each subscription to an item_subscription row. Every bind wraps the row view in a new
 * SubscriptionViewHolder, then fills the name, the description and the price followed by its
 * period suffix.
 */
package unnamed;

import android.view.View;

import ai.fenribex.firetvremoteandroid.R;
import co.solvaza.library.objects.IAPItem;
import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.ProductDetails;

/**
 * The manage-subscription list: each subscription with its name, description, price and period.
 */
public final class SubscriptionAdapter extends BaseRecyclerAdapter<SkuInfo> {
    @Override
    public int getLayoutId() {
        return R.layout.item_subscription;
    }

    @Override
    public void bind(View itemView, SkuInfo item, int position) {
        SubscriptionViewHolder row = new SubscriptionViewHolder(itemView);
        ProductDetails details = item.getSku().getSkuDetails();
        // The selection mark is always hidden because this list has no selection.
        row.getCodecText().setVisibility(View.INVISIBLE);
        row.getDurationText().setText(row.capitalize(item.getDisplayName()));
        String price = ProductDetailsUtils.getPriceText(details);
        IAPItem config = item.getItem();
        row.getDateText().setText(config != null ? config.parseFormat(price) : "");
        // The space is added even when the suffix is empty.
        row.getResolutionText().setText(price + " " + ProductDetailsUtils.getPriceSuffix(details));
    }
}
