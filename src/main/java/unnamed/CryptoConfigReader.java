package unnamed;

import android.util.Base64;

import com.tananaev.adblib.AdbBase64;
import com.tananaev.adblib.AdbCrypto;

import java.io.File;

/**
 * Reads the app's ADB key pair from the files FileUtils.prepare wrote into filesDir.
 */
public final class CryptoConfigReader {
    static final String PRIVATE_KEY = "adbkey";
    static final String PUBLIC_KEY = "adbkey.pub";

    /**
     * NO_WRAP writes no line breaks, so each encoded key stays on one line.
     */
    static final AdbBase64 BASE64 = data -> Base64.encodeToString(data, Base64.NO_WRAP);

    private CryptoConfigReader() {
    }

    /**
     * Null when the key pair was not made yet or cannot be read.
     */
    public static RsaKeys readCryptoConfig(File filesDir) {
        File privateKey = new File(filesDir, PRIVATE_KEY);
        File publicKey = new File(filesDir, PUBLIC_KEY);
        // Both files must exist; one alone counts as no key pair.
        if (!privateKey.exists() || !publicKey.exists()) {
            return null;
        }
        try {
            return new RsaKeys(AdbCrypto.loadAdbKeyPair(BASE64, privateKey, publicKey));
        } catch (Exception e) {
            return null;
        }
    }
}
