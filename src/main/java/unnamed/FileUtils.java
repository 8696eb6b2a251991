package unnamed;

import com.tananaev.adblib.AdbCrypto;

import java.io.File;

/**
 * Makes and finds the app's ADB key pair in filesDir (the splash screen prepares it once).
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Generates a new RSA key pair and saves it; this takes a moment, so it runs off the main thread.
     */
    public static void prepare(File filesDir) {
        try {
            // Each call makes a new pair and overwrites both files, so a TV that trusted the old
            // key must authorize again.
            AdbCrypto crypto = AdbCrypto.generateAdbKeyPair(CryptoConfigReader.BASE64);
            crypto.saveAdbKeyPair(new File(filesDir, CryptoConfigReader.PRIVATE_KEY), new File(filesDir, CryptoConfigReader.PUBLIC_KEY));
        } catch (Exception e) {
            // A failure only prints its trace. Callers see it as getPrepared returning null.
            e.printStackTrace();
        }
    }

    /**
     * The prepared key pair, or null while none was made.
     */
    public static RsaKeys getPrepared(File filesDir) {
        return CryptoConfigReader.readCryptoConfig(filesDir);
    }
}
