package unnamed;

import android.view.View;

import java.util.HashMap;

/**
 * Binding adapter of the YouTube screen's cast button: shown while a video's streams are known and
 * the page is not the home tab.
 */
public final class CastButtonBinder {
    private CastButtonBinder() {
    }

    public static void bind(View castButton, HashMap<Integer, YoutubeStreamInfo> streams, Boolean isHome) {
        boolean hasStreams = streams != null && !streams.isEmpty();
        // Both a null isHome and a false one count as not home. Null or empty streams hide the
        // button.
        castButton.setVisibility(hasStreams && !Boolean.TRUE.equals(isHome) ? View.VISIBLE : View.GONE);
    }
}
