// Stand-in for the WhisperLink SDK's hash helper (the SDK is on no registry): only the members that the copies in unnamed call.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {
    private HashUtils() {
    }

    /**
     * SHA-256 of the value's UTF-8 bytes as lowercase hex; null for a null value. The stand-in's
     * DeviceInfo carries nothing to mix in, so only the value is hashed.
     */
    public static String hash(DeviceInfo settings, String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
