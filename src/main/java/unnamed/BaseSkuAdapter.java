package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.objects.SkuInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Base of the store screens' product lists: the SKUs shown, the selected one, and the tap listener
 * (position, SKU) that the store's handler sets to buy.
 */
public abstract class BaseSkuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<SkuInfo> items = new ArrayList<>();
    /**
     * The selection starts at 0 even when there are no items, so a reader must check the item
     * count first.
     */
    private int selectedPosition = 0;
    private Function2<Integer, SkuInfo, Unit> onItemClickListener;

    public abstract int getLayoutId();

    public abstract VH createHolder(View view);

    /** Replaces the products shown; the first one becomes the selected one. */
    public void updateItems(List<SkuInfo> newList) {
        items.clear();
        items.addAll(newList);
        // The selection is reset so an index from the old list cannot point at another product.
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public final List<SkuInfo> getItems() {
        return items;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int position) {
        // The position is not range-checked. The whole list is redrawn, so both the old and the
        // new row update.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public final Function2<Integer, SkuInfo, Unit> getOnItemClickListener() {
        return onItemClickListener;
    }

    public final void setOnItemClickListener(Function2<Integer, SkuInfo, Unit> listener) {
        onItemClickListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // This base neither binds rows nor calls the click listener. Subclasses must do both.
        return createHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
