package unnamed;

import java.security.spec.KeySpec;
import net.i2p.crypto.eddsa.math.GroupElement;
import net.i2p.crypto.eddsa.spec.EdDSAParameterSpec;

public class EncodedPublicKeySpec implements KeySpec {
    private final GroupElement key;
    private final EdDSAParameterSpec parameters;
    private GroupElement cachedKey = null;

    /**
     * Create a public-key specification where the parameters are the group defined
     * by the given {@code parameters} and the public-key value is the encoded public-key.
     *
     * @param encodedKey the encoded public-key.
     * @param parameters the group scope.
     *
     */
    public EncodedPublicKeySpec(byte[] encodedKey, EdDSAParameterSpec parameters) {
        // Key length must equal the field bit length divided by 8, rounded down; e.g. a 256-bit
        // field needs exactly 32 bytes.
        if (encodedKey.length != (parameters.getCurve().getField().getb()) / 8) {
            throw new IllegalArgumentException("public-key length is wrong");
        }
        key = new GroupElement(parameters.getCurve(), encodedKey);
        this.parameters = parameters;
    }

    /**
     * Return the public-key value.
     *
     * @return the public key value.
     */
    public GroupElement getPublicKey() {
        return key;
    }

    /**
     * Return the group defined by this public-key.
     *
     * @return the group scope.
     */
    public EdDSAParameterSpec getParams() {
        return parameters;
    }

    /**
     * Unlike the byte-array constructor, this one takes the key without any length check.
     */
    public EncodedPublicKeySpec(GroupElement key, EdDSAParameterSpec parameters) {
        this.key = key;
        this.parameters = parameters;
    }
}
