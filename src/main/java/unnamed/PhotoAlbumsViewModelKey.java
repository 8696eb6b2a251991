package unnamed;

/** Hilt-generated key of PhotoAlbumsViewModel in the view-model map. */
public final class PhotoAlbumsViewModelKey {
    private PhotoAlbumsViewModelKey() {
    }

    public static String provide() {
        // This must equal PhotoAlbumsViewModel's fully qualified class name, or the map lookup
        // misses.
        return "ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums.PhotoAlbumsViewModel";
    }
}
