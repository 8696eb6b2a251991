package ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums;

import java.util.ArrayList;

import unnamed.AlbumsAdapter;
import unnamed.Function0;
import unnamed.Lambda;

/**
 * Shared stateless factory: each call returns a new adapter with an empty list.
 */
final class PhotoAlbumsActivity$AlbumsAdapterProvider extends Lambda<AlbumsAdapter> implements Function0<AlbumsAdapter> {
    public static final PhotoAlbumsActivity$AlbumsAdapterProvider INSTANCE;
    @Override
    public final AlbumsAdapter invoke() {
        return new AlbumsAdapter(new ArrayList<>());
    }
    PhotoAlbumsActivity$AlbumsAdapterProvider() {
        super(0);
    }
    static {
        INSTANCE = new PhotoAlbumsActivity$AlbumsAdapterProvider();
    }
}
