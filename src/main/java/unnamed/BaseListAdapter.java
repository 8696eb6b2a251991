package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The media screens' list adapter: one row layout (getLayoutId), rows bound by bindItem, the list
 * replaced by submitList, and an optional (position, item) click listener the rows report to.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> items;
    private Function2<? super Integer, ? super T, Unit> onItemClickListener;

    public BaseListAdapter(List<T> items) {
        // The rows are a copy, so later changes to the caller's list do not change them.
        this.items = new ArrayList<>(items);
    }

    public abstract int getLayoutId();

    public abstract void bindItem(VH holder, int position, T item);

    public abstract VH createViewHolder(View view);

    public final List<T> getItems() {
        return items;
    }

    /** Shows the given list in place of the current one. */
    public void submitList(List<? extends T> list) {
        // Passing getItems() here empties the rows, because the list is cleared before it is
        // copied back.
        items.clear();
        items.addAll(list);
        // The whole list is redrawn, so rows do not animate.
        notifyDataSetChanged();
    }

    public final Function2<Integer, T, Unit> getOnItemClickListener() {
        // The cast holds for calls: a listener that accepts supertypes accepts an Integer and a T.
        return (Function2<Integer, T, Unit>) onItemClickListener;
    }

    public final void setOnItemClickListener(Function2<? super Integer, ? super T, Unit> listener) {
        this.onItemClickListener = listener;
    }

    /** Shows this adapter's rows in the list, one under another. */
    public final void attachTo(RecyclerView recyclerView) {
        // Any layout manager already set is replaced with a vertical one.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        VH holder = createViewHolder(view);
        // A row whose subclass set no click of its own reports a tap as (position, item), both read
        // at click time; -1 is a holder no longer bound to a position.
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(clicked -> {
                int position = holder.getAbsoluteAdapterPosition();
                if (position != -1 && onItemClickListener != null) {
                    onItemClickListener.invoke(position, items.get(position));
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
