/*
 * A read-only view of four integer edge offsets; the class offers getters but no setters.
 */
package unnamed;

public final class Insets {

    private int top;
    private int bottom;
    private int right;
    private int left;

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

}
