package unnamed;

/** Hilt-generated key of VideosViewModel in the view-model map. */
public final class VideosViewModelKey {
    private VideosViewModelKey() {
    }

    public static String provide() {
        // Must equal the view model's fully qualified class name, which is Hilt's map key.
        return "ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.videos.VideosViewModel";
    }
}
