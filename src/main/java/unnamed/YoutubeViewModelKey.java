package unnamed;

/** Hilt-generated key of YoutubeViewModel in the view-model map. */
public final class YoutubeViewModelKey {
    private YoutubeViewModelKey() {
    }

    public static String provide() {
        // Must equal the view model's fully qualified class name, which is Hilt's map key.
        return "ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast.YoutubeViewModel";
    }
}
