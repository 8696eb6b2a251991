/*
 * Binds a list of MediaAlbum objects to album tiles through BaseListAdapter. createViewHolder
 * wraps each inflated row in an AlbumViewHolder, which looks up its thumbnail, title and count
 * views once. bindItem then fills them for one album: Glide loads the cover into the thumbnail
 * with a center crop, the title shows the album name, and the count shows how many media items the
 * album holds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ai.fenribex.firetvremoteandroid.R;
import ai.fenribex.firetvremoteandroid.data.MediaItem;
import ai.fenribex.firetvremoteandroid.object.MediaAlbum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public final class AlbumsAdapter extends BaseListAdapter<MediaAlbum, AlbumsAdapter.AlbumViewHolder> {

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each of these views comes from findViewById, so it is null when the row layout has no
         * view with that id; bindItem checks each one before using it.
         */
        private final ImageView thumbnailView;
        private final TextView titleView;
        private final TextView countView;

        public AlbumViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.thumbnailView = view.findViewById(R.id.adapter_item_file_list_thumbnail);
            this.titleView = view.findViewById(R.id.album_name);
            this.countView = view.findViewById(R.id.album_count);
        }

        public final ImageView getThumbnailView() {
            return this.thumbnailView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getCountView() {
            return this.countView;
        }
    }

    public AlbumsAdapter(List<MediaAlbum> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public int getLayoutId() {
        // Resource id of the album tile layout handed to the base adapter; it must contain the ids
        // looked up in AlbumViewHolder for those views to be non-null.
        return R.layout.adapter_item_album;
    }

    @Override
    public void bindItem(final AlbumViewHolder holder, int i, MediaAlbum mediaAlbum) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(mediaAlbum, "item");
        ImageView thumbnailView = holder.getThumbnailView();
        if (thumbnailView != null) {
            // the album cover is the first media item of the album
            String path = mediaAlbum.getMediaList().get(0).getPath();
            Glide.with(holder.itemView).load(path).centerCrop().into(thumbnailView);
        }
        TextView titleView = holder.getTitleView();
        if (titleView != null) {
            titleView.setText(mediaAlbum.getName());
        }
        TextView countView = holder.getCountView();
        if (countView != null) {
            // The count is the list size as a decimal string, e.g. an album with 12 items shows
            // "12".
            countView.setText(String.valueOf(mediaAlbum.getMediaList().size()));
        }
    }

    @Override
    public AlbumViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new AlbumViewHolder(view);
    }
}
