/*
 * Shows MediaItem rows and tracks one selected row. Each created holder gets a click handler on
 * its container view. A click stores the row as selected, refreshes the old and new selected rows,
 * and passes the position and the item from the base list to the click listener, if one is set.
 * Binding fills the thumbnail, title, artist and formatted duration, then marks the row selected
 * when its position matches the stored one.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.R;
import ai.fenribex.firetvremoteandroid.data.MediaItem;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItemAdapter extends BaseListAdapter<MediaItem, MediaItemAdapter.MediaItemViewHolder> {
    /**
     * -1 means no row is selected, matching the value RecyclerView uses for no position.
     */
    private int selectedPosition = -1;

    public MediaItemAdapter(final List<MediaItem> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    private static final void onItemClick(MediaItemViewHolder this_apply, MediaItemAdapter this$0, View view) {
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Integer position = this_apply.getAbsoluteAdapterPosition();
        // A holder that is no longer bound to an adapter position reports -1, so such clicks are
        // dropped instead of indexing the list.
        if (position == -1) {
            position = null;
        }

        if (position != null) {
            int pos = position;
            this$0.setSelectedPosition(pos);
            MediaItem item = (MediaItem) this$0.getItems().get(pos);
            Function2 listener = this$0.getOnItemClickListener();
            if (listener != null) {
                listener.invoke(pos, item);
            }
        }

    }

    @Override
    public void bindItem(MediaItemAdapter.MediaItemViewHolder holder, int position, MediaItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The duration is looked up from the item's file path on every bind, so scrolling repeats
        // this work for each row shown.
        long duration = AlbumGrouper.INSTANCE.getVideoDurationMs(holder.itemView.getContext(), Uri.fromFile(new File(item.getPath())));
        ImageView thumbnailView = holder.getThumbnailView();
        if (thumbnailView != null) {
            // The fallback drawable replaces the thumbnail whenever Glide fails to load the path.
            Glide.with(holder.itemView)
                    .load(item.getPath()).centerCrop()
                    .error(R.drawable.ic_mp3_10)
                    .into(thumbnailView);
        }

        AppCompatTextView textView = holder.getTitleView();
        if (textView != null) {
            textView.setText(item.getName());

        }

        textView = holder.getArtistView();
        if (textView != null) {
            textView.setText(item.getArtist());

        }

        textView = holder.getDurationView();
        if (textView != null) {
            textView.setText(MediaQueryKt.formatDuration(duration));

        }

        // This is set on every bind, including to false, so a recycled view never keeps the
        // selected state of the row it showed before.
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public MediaItemAdapter.MediaItemViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MediaItemViewHolder holder = new MediaItemViewHolder(view);
        View containerView = holder.getContainerView();
        if (containerView != null) {
            MediaItemAdapter adapter = this;
            // Only rows whose layout has the container view become clickable.
            containerView.setOnClickListener(clickedView -> {
                MediaItemAdapter.onItemClick(holder, adapter, clickedView);
            });

        }

        return holder;
    }

    /**
     * Refreshes the previous and the new row so both rebind with the right state. Moving from 2 to
     * 5 notifies 2 and 5, moving from -1 to 3 notifies only 3, and passing -1 clears the selection
     * and notifies only the old row.
     */
    public final void setSelectedPosition(int position) {
        int prev = selectedPosition;
        selectedPosition = position;
        if (prev != -1) {
            this.notifyItemChanged(prev);

        }

        if (selectedPosition != -1) {
            this.notifyItemChanged(selectedPosition);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_media_music;
    }

    public static final class MediaItemViewHolder extends RecyclerView.ViewHolder {
        private final View container;
        private final AppCompatTextView duration;
        private final AppCompatTextView artist;
        private final AppCompatTextView title;
        private final ImageView thumbnail;

        /**
         * Views are looked up once here. Any id missing from the layout leaves its field null,
         * which the adapter checks before use.
         */
        public MediaItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.container = view.findViewById(R.id.container);
            this.thumbnail = (ImageView) view.findViewById(R.id.imgThumbnail);
            this.title = (AppCompatTextView) view.findViewById(R.id.txtTitle);
            this.artist = (AppCompatTextView) view.findViewById(R.id.txtArtist);
            this.duration = (AppCompatTextView) view.findViewById(R.id.txtDuarayion);
        }

        public final ImageView getThumbnailView() {
            return this.thumbnail;
        }

        public final AppCompatTextView getArtistView() {
            return this.artist;
        }

        public final AppCompatTextView getTitleView() {
            return this.title;
        }

        public final AppCompatTextView getDurationView() {
            return this.duration;
        }

        public final View getContainerView() {
            return this.container;
        }
    }
}
