package unnamed;

/** Hilt-generated key of MusicViewModel in the view-model map. */
public final class MusicViewModelKey {
    private MusicViewModelKey() {
    }

    public static String provide() {
        // This must equal MusicViewModel's fully qualified class name, or the map lookup misses.
        return "ai.fenribex.firetvremoteandroid.ui.castandmirror.musiccast.MusicViewModel";
    }
}
