package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Everything a shell stream has printed since it opened, as text.
 */
public final class ShellOutput {
    private final StringBuilder buffer = new StringBuilder();

    /**
     * Both methods lock, so text() on another thread sees only whole appends.
     */
    public synchronized void append(byte[] data, int offset, int length) {
        buffer.append(new String(data, offset, length, StandardCharsets.UTF_8));
    }

    public synchronized String text() {
        return buffer.toString();
    }
}
