package unnamed;

/**
 * Defines the enumerated types of ad networks
 */
public enum AdNetwork {
    /**
     * Adding new constants at the end keeps the ordinals of the existing ones unchanged.
     */
    ADMOB,
    MAX,
    UNITY
}
