/*
 * Shows media items as picker tiles and tracks a single selection. A click on a tile runs
 * onThumbnailClick, which stores the position through setSelectedPosition and passes the position
 * and item to the base adapter's click listener. setSelectedPosition marks the old and new
 * positions as changed, and their rebinds show the selection overlay only where the bound index
 * equals selectedPosition. Video tiles also show a duration, read from the file again on every
 * bind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ai.fenribex.firetvremoteandroid.R;
import ai.fenribex.firetvremoteandroid.data.MediaItem;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public final class MediaPickerAdapter extends BaseListAdapter<MediaItem, MediaPickerAdapter.MediaViewHolder> {

    /**
     * -1 means no item is selected; it is also the value compared against in setSelectedPosition.
     */
    private int selectedPosition = -1;

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {

        private final ImageView thumbnailView;
        private final View selectionOverlay;
        private final AppCompatTextView durationText;

        public MediaViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.thumbnailView = (ImageView) view.findViewById(R.id.adapter_item_file_list_thumbnail);
            this.selectionOverlay = view.findViewById(R.id.adapter_item_selection_overlay);
            this.durationText = (AppCompatTextView) view.findViewById(R.id.adapter_item_video_duration);
        }

        public final ImageView getThumbnailView() {
            return this.thumbnailView;
        }

        public final AppCompatTextView getDurationText() {
            return this.durationText;
        }

        public final View getSelectionOverlay() {
            return this.selectionOverlay;
        }
    }

    public MediaPickerAdapter(List<MediaItem> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    // selects the clicked item and reports it to the click listener
    private static void onThumbnailClick(MediaViewHolder holder, MediaPickerAdapter adapter, View view) {
        // The adapter position is -1 (RecyclerView.NO_POSITION) when the holder is no longer bound
        // to an item, so such clicks are ignored.
        int position = holder.getAbsoluteAdapterPosition();
        if (position != -1) {
            adapter.setSelectedPosition(position);
            // The clicked item is looked up after the selection is updated, at the same position
            // index.
            MediaItem item = adapter.getItems().get(position);
            Function2<Integer, MediaItem, Unit> listener = adapter.getOnItemClickListener();
            if (listener != null) {
                listener.invoke(position, item);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_item_file;
    }

    @Override
    public void bindItem(MediaViewHolder holder, int i, MediaItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        String path = item.getPath();
        ImageView thumbnailView = holder.getThumbnailView();
        if (thumbnailView != null) {
            Glide.with(holder.itemView).load(path).centerCrop().into(thumbnailView);
        }
        View selectionOverlay = holder.getSelectionOverlay();
        if (selectionOverlay != null) {
            // 0 is View.VISIBLE and 8 is View.GONE; the overlay is set both ways because holders
            // are recycled between positions.
            selectionOverlay.setVisibility(i == this.selectedPosition ? 0 : 8);
        }
        AppCompatTextView durationText = holder.getDurationText();
        if (durationText != null) {
            if (item.getType() == MediaType.VIDEO) {
                // The path is read as a local file path and turned into a file Uri, from which
                // AlbumGrouper reads the duration on every bind of a video tile.
                Uri uri = Uri.fromFile(new File(item.getPath()));
                AlbumGrouper albumGrouper = AlbumGrouper.INSTANCE;
                long durationMs = albumGrouper.getVideoDurationMs(holder.itemView.getContext(), uri);
                durationText.setVisibility(0);
                durationText.setText(MediaQueryKt.formatDuration(durationMs));

            } else {
                // GONE is set explicitly so a recycled holder that last showed a video doesn't
                // keep its duration on an image tile.
                durationText.setVisibility(8);
            }
        }
    }

    @Override
    public MediaViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MediaViewHolder mediaViewHolder = new MediaViewHolder(view);
        // The listener is set once per holder, on the whole tile (so BaseListAdapter adds no row
        // click of its own), and reads the position only when clicked.
        view.setOnClickListener(clickedView -> onThumbnailClick(mediaViewHolder, this, clickedView));
        return mediaViewHolder;
    }

    // redraws both the previously and the newly selected item
    public final void setSelectedPosition(int i) {
        // Example: with 2 selected, a click at 5 notifies 2 and 5; on rebind, 2 hides its overlay
        // and 5 shows it. Selecting 5 again notifies 5 twice, and passing -1 clears the selection,
        // notifying only the old position.
        int previousPosition = this.selectedPosition;
        this.selectedPosition = i;
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition);
        }
        if (this.selectedPosition != -1) {
            notifyItemChanged(this.selectedPosition);
        }
    }
}
