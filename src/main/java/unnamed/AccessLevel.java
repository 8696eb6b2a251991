package unnamed;

import java.io.Serializable;
import org.apache.thrift.TEnum;

/**
 * Instances exist only as the constants below, because the constructor is private. equals is not
 * overridden, so equality is identity.
 */
public class AccessLevel implements TEnum, Serializable {

    public static final AccessLevel ALL =
            new AccessLevel(0);
    public static final AccessLevel HIDDEN =
            new AccessLevel(1);
    public static final AccessLevel LOCAL =
            new AccessLevel(2);
    public static final AccessLevel GUEST =
            new AccessLevel(8);
    public static final AccessLevel FAMILY =
            new AccessLevel(16);
    public static final AccessLevel ACCOUNT =
            new AccessLevel(32);
    public static final AccessLevel AMAZON =
            new AccessLevel(64);
    public static final AccessLevel APPLICATION =
            new AccessLevel(128);

    /**
     * Get the singleton instance of {@code AccessLevel} based on a {@code String}
     * value.
     *
     * @param value {@code String} to be converted to an
     *        {@code AccessLevel}
     *
     * @return the singleton instance of {@code AccessLevel}, or null if no
     *         {@code AccessLevel} exists for the {@code String}
     */
    public static AccessLevel fromString(final String value) {
       // Matching is exact and case-sensitive on the constant's name. Null, or any other string,
       // returns null.
       if ("ALL".equals(value)) {
           return ALL;
       }
       if ("HIDDEN".equals(value)) {
           return HIDDEN;
       }
       if ("LOCAL".equals(value)) {
           return LOCAL;
       }
       if ("GUEST".equals(value)) {
           return GUEST;
       }
       if ("FAMILY".equals(value)) {
           return FAMILY;
       }
       if ("ACCOUNT".equals(value)) {
           return ACCOUNT;
       }
       if ("AMAZON".equals(value)) {
           return AMAZON;
       }
       if ("APPLICATION".equals(value)) {
           return APPLICATION;
       }
       return null;
    }

    /**
     * This constructor takes an int value.
     *
     * @param value Mapping value for the instance.
     */
    private AccessLevel(final int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    private final int value;

}
