// Stand-in for the WhisperLink SDK's logging helper (the SDK is on no registry): only the members that the copies in unnamed call.
package unnamed;

import android.util.Log;

/**
 * Writes to the Android log under the caller's tag; metrics go to the log under "Metric".
 */
public final class Log2 {
    private Log2() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** The metric is logged as "kind name=value"; a null tag logs under "Metric". */
    public static void metric(String tag, String name, LogMetric.MetricKind kind, double value) {
        Log.d(tag == null ? "Metric" : tag, kind + " " + name + "=" + value);
    }

    public static final class LogMetric {
        private LogMetric() {
        }

        public enum MetricKind {
            ADD_TIMER
        }
    }
}
