/*
 * Sends a throwable to a coil Logger at level 6, but only when the logger's level is 6 or lower.
 */
package unnamed;

import coil.util.Logger;

public final class ErrorLogger {

    public static void logError(Logger callbackInfo, String tag, Throwable th) {
        if (callbackInfo.getLevel() <= 6) {
            callbackInfo.log(tag, 6, null, th);
        }
    }
}
