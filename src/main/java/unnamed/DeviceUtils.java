package unnamed;

import android.content.Context;
import android.provider.Settings;

/** Device facts for support notes and crash reports. */
public final class DeviceUtils {
    public static final DeviceUtils INSTANCE = new DeviceUtils();

    private DeviceUtils() {
    }

    /** The device's ANDROID_ID, or null when it can't be read. */
    public String getDeviceId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
