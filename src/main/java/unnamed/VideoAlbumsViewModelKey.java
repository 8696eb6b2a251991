package unnamed;

/** Hilt-generated key of VideoAlbumsViewModel in the view-model map. */
public final class VideoAlbumsViewModelKey {
    private VideoAlbumsViewModelKey() {
    }

    public static String provide() {
        // Must equal the view model's fully qualified class name, which is Hilt's map key.
        return "ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums.VideoAlbumsViewModel";
    }
}
