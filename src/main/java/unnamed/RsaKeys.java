package unnamed;

import com.tananaev.adblib.AdbCrypto;

/**
 * The app's ADB RSA key pair: the key a TV asks its user to allow, and that signs each sign-in.
 */
public final class RsaKeys {
    private final AdbCrypto crypto;

    public RsaKeys(AdbCrypto crypto) {
        // The same crypto must be kept across connections, or the TV asks its user to allow a new
        // key.
        this.crypto = crypto;
    }

    public AdbCrypto getCrypto() {
        return crypto;
    }
}
