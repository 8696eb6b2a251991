package unnamed;

/** Hilt-generated key of AppsViewModel in the view-model map. */
public final class AppsViewModelKey {
    private AppsViewModelKey() {
    }

    public static String provide() {
        // This must equal AppsViewModel's fully qualified class name, since the view-model map is
        // keyed by it.
        return "ai.fenribex.firetvremoteandroid.ui.apps.AppsViewModel";
    }
}
