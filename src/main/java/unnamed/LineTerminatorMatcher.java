/*
 * Holds a text with a width and height, and tests a line against the text ignoring case. A line
 * also matches the text with one trailing carriage return removed.
 */
package unnamed;

public class LineTerminatorMatcher {
    private final String text;
    public final float width;
    public final float height;

    /**
     * The arguments come as height then width, the reverse of the field order.
     */
    public LineTerminatorMatcher(String text, float height, float width) {
        this.text = text;
        this.width = width;
        this.height = height;
    }

    public boolean matchesLine(String line) {
        if(text.equalsIgnoreCase(line)) {
            return true;
        }

        // For example, text "END\r" matches "end", but text "END" does not match "END\r".
        if(text.endsWith("\r") && text.substring(0, text.length() - 1).equalsIgnoreCase(line)) {
            return true;
        }

        return false;
    }
}
