/*
 * Keeps its own list of items and turns each one into a row: onCreateViewHolder inflates the
 * layout that getLayoutId names into a plain holder, and onBindViewHolder passes that row's view,
 * item and position to the subclass's bind. Subclasses supply only those two.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the store's plain lists: a list of items, each bound into a row of one layout.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    /**
     * setItems copies the given elements in, so later changes to the caller's list don't show;
     * getItems hands out this live list, and changes made through it need a notify to appear.
     */
    private final List<T> items = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void bind(View itemView, T item, int position);

    /** Replaces the rows with these items. */
    public void setItems(List<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        // Redraws every row, since no per-item change is worked out.
        notifyDataSetChanged();
    }

    public final List<T> getItems() {
        return items;
    }

    /** Shows this adapter in a vertical list. */
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder.itemView, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
