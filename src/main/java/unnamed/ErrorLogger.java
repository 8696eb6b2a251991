package unnamed;

public final class ErrorLogger {

    public static void logError(CallbackInfo callbackInfo, String tag, Throwable th) {
        // Logs at level 6 only when the configured minimum admits it.
        if (callbackInfo.getMinLevel() <= 6) {
            callbackInfo.log(tag, 6, null, th);
        }
    }
}
