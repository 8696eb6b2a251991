/*
 * Reads event-name-to-token pairs from a string-array resource on every getConfig call.
 */
package unnamed;

import co.solvaza.library.views.BaseApplication;

import java.util.HashMap;

/**
 * The Adjust event tokens, from a string-array resource of "event_name:token" entries (the app's
 * googleTagList).
 */
public final class AnalyticsConfig {
    private final int tagListRes;

    public AnalyticsConfig(int tagListRes) {
        this.tagListRes = tagListRes;
    }

    public HashMap<String, String> getConfig() {
        HashMap<String, String> tokens = new HashMap<>();
        for (String entry : BaseApplication.Companion.getInstance().getResources().getStringArray(tagListRes)) {
            // Splits at the first colon, so a token may contain colons; an entry with no colon or
            // an empty name, such as ":abc", is skipped.
            int colon = entry.indexOf(':');
            if (colon > 0) tokens.put(entry.substring(0, colon).trim(), entry.substring(colon + 1).trim());
        }
        return tokens;
    }
}
