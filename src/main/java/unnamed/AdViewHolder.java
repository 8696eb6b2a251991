package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list row holding a native ad of type T, kept with the binding of its row layout.
 */
public final class AdViewHolder<T> extends RecyclerView.ViewHolder {
    private final ViewBinding binding;

    public AdViewHolder(ViewBinding binding) {
        // The binding's root becomes itemView, and the binding is kept for its child views.
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ViewBinding getBinding() {
        return binding;
    }
}
