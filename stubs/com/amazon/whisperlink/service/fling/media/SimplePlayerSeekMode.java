// Stand-in for the Amazon Fling SDK's Thrift-generated SimplePlayerSeekMode enum (SDK not in any registry); members called from unnamed/ only.
package com.amazon.whisperlink.service.fling.media;

public final class SimplePlayerSeekMode {
    private SimplePlayerSeekMode() {
    }

    public static SimplePlayerSeekMode findByValue(int value) {
        throw new UnsupportedOperationException("stand-in for the Fling SDK");
    }

    public int getValue() {
        throw new UnsupportedOperationException("stand-in for the Fling SDK");
    }
}
