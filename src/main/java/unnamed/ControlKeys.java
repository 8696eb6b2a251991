package unnamed;

/**
 * Names a key code for the control_action analytics event.
 */
public final class ControlKeys {
    private ControlKeys() {
    }

    /**
     * The remote key with this code, or null for a code the remote has no button for.
     */
    public static FireTVKeyCode fromCode(int code) {
        // A linear scan over all keys. With duplicate codes, the first declared key wins.
        for (FireTVKeyCode key : FireTVKeyCode.values()) {
            if (key.getCode() == code) {
                return key;
            }
        }
        return null;
    }
}
