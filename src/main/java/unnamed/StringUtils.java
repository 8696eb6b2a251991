package unnamed;

/** String helpers of the app. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text of both values, joined: ("13", 33) gives "1333". */
    public static String concat(String first, Object second) {
        // A null on either side appears as "null" in the result, by Java's concatenation.
        return first + second;
    }
}
