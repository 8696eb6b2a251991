package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The app's row view holder base: a RecyclerView holder of the row's view. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Subclasses find their views in the row view passed here.
     */
    public BaseViewHolder(View view) {
        super(view);
    }
}
