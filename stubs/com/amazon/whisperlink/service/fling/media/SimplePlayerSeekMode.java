// Stand-in for the Amazon Fling SDK's Thrift-generated SimplePlayerSeekMode enum (SDK not in any registry); members called from unnamed/ only.
package com.amazon.whisperlink.service.fling.media;

/** How a seek position is read: from the start of the media, or from the current position. */
public enum SimplePlayerSeekMode {
    ABSOLUTE(0),
    RELATIVE(1);

    private final int value;

    SimplePlayerSeekMode(int value) {
        this.value = value;
    }

    /** The mode with this wire value, or null for an unknown one. */
    public static SimplePlayerSeekMode findByValue(int value) {
        for (SimplePlayerSeekMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
