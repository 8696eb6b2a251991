package unnamed;

/**
 * The five buttons of the D-pad (NavigatorView).
 */
public enum NavigatorButton {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    OK
}
