package unnamed;

/** Hilt-generated key of OnboardViewModel in the view-model map. */
public final class OnboardViewModelKey {
    private OnboardViewModelKey() {
    }

    public static String provide() {
        // This must equal OnboardViewModel's fully qualified class name, or the map lookup misses.
        return "ai.fenribex.firetvremoteandroid.ui.onboarding.OnboardViewModel";
    }
}
