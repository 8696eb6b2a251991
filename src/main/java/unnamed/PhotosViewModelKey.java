package unnamed;

/** Hilt-generated key of PhotosViewModel in the view-model map. */
public final class PhotosViewModelKey {
    private PhotosViewModelKey() {
    }

    public static String provide() {
        // This must equal PhotosViewModel's fully qualified class name, or the map lookup misses.
        return "ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.photos.PhotosViewModel";
    }
}
