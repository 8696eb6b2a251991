/*
 * Immutable holder of one numeric identifier and four numeric parts, set once in the constructor
 * and read back through getters.
 */
package unnamed;

/** The Adjust app secret: its id and its four parts. */
public final class AppSecret {
    private final long secretId;
    private final long info1;
    private final long info2;
    private final long info3;
    private final long info4;

    /**
     * The five values are stored as given; nothing is checked or combined here.
     */
    public AppSecret(long secretId, long info1, long info2, long info3, long info4) {
        this.secretId = secretId;
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
        this.info4 = info4;
    }

    public long getSecretId() {
        return secretId;
    }

    public long getInfo1() {
        return info1;
    }

    public long getInfo2() {
        return info2;
    }

    public long getInfo3() {
        return info3;
    }

    public long getInfo4() {
        return info4;
    }
}
