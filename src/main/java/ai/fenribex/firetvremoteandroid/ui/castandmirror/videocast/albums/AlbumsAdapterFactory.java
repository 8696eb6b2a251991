package ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums;

import java.util.ArrayList;

import unnamed.AlbumsAdapter;
import unnamed.oi0;
import unnamed.rw0;

/**
 * Builds the albums adapter with an empty list; content arrives later through submitList.
 */
final class AlbumsAdapterFactory extends rw0<AlbumsAdapter> implements oi0<AlbumsAdapter> {
    public static final AlbumsAdapterFactory INSTANCE = new AlbumsAdapterFactory();

    @Override
    public final AlbumsAdapter invoke() {
        return new AlbumsAdapter(new ArrayList<>());
    }

    AlbumsAdapterFactory() {
        super(0);
    }
}
