// Stand-in for the WhisperLink SDK's devicepicker resource helper (the SDK is on no registry): only the members that the copies in unnamed call.
package unnamed;

import android.content.Context;
import android.os.Build;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The id of the app's resource of that type and name, or 0 when there is none. */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** ListPopupWindow.setPromptView, which the header needs, exists from API 11. */
    public static boolean isListPopupSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
