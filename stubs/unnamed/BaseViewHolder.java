// Stand-in for the row view holder base that unnamed/MediaInfoViewHolder extends (library unidentified): a RecyclerView holder of the row's view.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
