/*
 * Logging interface with methods for each message level, variants taking one or two format
 * arguments, an enabled check and a name.
 */
package unnamed;

public interface Logger2 {
    void logError(String message, Throwable throwable);

    void logFormatted(String format, Object arg1, Object arg2);

    void logInfo(String message);

    boolean isEnabled();

    void logTrace(String message);

    void logWithArg(String format, Object arg);

    void logWarning(String message, Throwable throwable);

    String getName();
}
