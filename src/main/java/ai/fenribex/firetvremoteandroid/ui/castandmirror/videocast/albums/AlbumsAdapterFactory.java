/*
 * Creates an AlbumsAdapter backed by a new empty list. The shared INSTANCE serves as the
 * initializer of a lazy adapter, and each invoke builds a fresh adapter.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums;

import java.util.ArrayList;

import unnamed.AlbumsAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumsAdapterFactory extends Lambda<AlbumsAdapter> implements Function0<AlbumsAdapter> {
    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final AlbumsAdapterFactory INSTANCE = new AlbumsAdapterFactory();

    @Override
    public final AlbumsAdapter invoke() {
        return new AlbumsAdapter(new ArrayList<>());
    }

    AlbumsAdapterFactory() {
        super(0);
    }
}
