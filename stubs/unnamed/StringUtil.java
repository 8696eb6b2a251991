// Stand-in for the WhisperLink SDK's string helper (the SDK is on no registry): only the members that the copies in unnamed call.
package unnamed;

public final class StringUtil {
    private StringUtil() {
    }

    /** True for null and for the empty string. */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
