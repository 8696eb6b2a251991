package unnamed;

/**
 * The two sides of SwitchView, in the order of its selectedOption attribute: LEFT is the D-pad,
 * RIGHT the trackpad.
 */
public enum SwitchOption {
    /**
     * Ordinals 0 and 1 must match the attribute's values, so keep this order.
     */
    LEFT,
    RIGHT
}
