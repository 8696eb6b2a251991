package unnamed;

/**
 * Enumerates the different types of media.
 */
public enum MediaType {
    PHOTO,
    VIDEO,
    MUSIC,
    UNKNOWN

}
