package unnamed;

/**
 * The remote's keys with the Android key codes the TV's "input keyevent" takes.
 */
public enum FireTVKeyCode {
    /**
     * Each code is sent as the number after "input keyevent". Changing one makes that remote key
     * press a different key.
     */
    KEYCODE_DPAD_UP(19),
    KEYCODE_DPAD_DOWN(20),
    KEYCODE_DPAD_LEFT(21),
    KEYCODE_DPAD_RIGHT(22),
    KEYCODE_DPAD_CENTER(23),
    KEYCODE_BACK(4),
    KEYCODE_HOME(3),
    KEYCODE_MENU(82),
    KEYCODE_PLAY_PAUSE(85),
    KEYCODE_NEXT(87),
    KEYCODE_PREV(88);

    private final int code;

    FireTVKeyCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
