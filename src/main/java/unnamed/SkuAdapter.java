/*
 * Binds store products to product rows in a subscription list. The base adapter supplies each
 * item's price, period, name, description and selection state, and this class fills a
 * SubscriptionViewHolder from them. A tap on a row marks that position as selected only when the
 * adapter was built selectable. It then passes the position and product to the listener the base
 * adapter holds, if one is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import co.solvaza.library.objects.SkuInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The paywall's product list: a tap selects the product (when selectable) and hands it to the
 * store's listener, which buys it.
 */
public final class SkuAdapter extends BaseSubscriptionAdapter<SubscriptionViewHolder> {
    private final int layoutId;
    private final boolean selectable;

    /** The context is the screen's; the rows take theirs from the list. */
    public SkuAdapter(Context context, int layoutId, boolean selectable) {
        this.layoutId = layoutId;
        this.selectable = selectable;
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public SubscriptionViewHolder createHolder(View view) {
        return new SubscriptionViewHolder(view);
    }

    @Override
    public void bindItem(SubscriptionViewHolder holder, int position, SkuInfo item, String price, String subscriptionPeriod,
            String displayName, String description, boolean trial, String badge, boolean isSelected,
            boolean isLast, boolean isFirst, boolean expanded) {
        holder.getSectionView().setSelected(isSelected);
        // INVISIBLE keeps the mark's space in the layout, unlike GONE.
        holder.getCodecText().setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.getDurationText().setText(holder.capitalize(displayName));
        holder.getDateText().setText(description);
        // An empty period leaves the bare price, so "4.99" gets no trailing space; otherwise price
        // and period join with one space.
        holder.getResolutionText().setText(subscriptionPeriod.isEmpty() ? price : price + " " + subscriptionPeriod);
        holder.getSectionView().setOnClickListener(v -> {
            // Lists that are not selectable skip the marking and only report the tap.
            if (selectable) {
                setSelectedPosition(position);
            }
            Function2<Integer, SkuInfo, Unit> listener = getOnItemClickListener();
            if (listener != null) {
                listener.invoke(position, item);
            }
        });
    }
}
