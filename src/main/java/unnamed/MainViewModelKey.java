package unnamed;

/** Hilt-generated key of MainViewModel in the view-model map. */
public final class MainViewModelKey {
    private MainViewModelKey() {
    }

    public static String provide() {
        // This must equal MainViewModel's fully qualified class name, or the map lookup misses.
        return "ai.fenribex.firetvremoteandroid.ui.main.MainViewModel";
    }
}
