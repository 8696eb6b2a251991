package unnamed;

/**
 * What a trackpad gesture means: a fling's direction, or OK for a double tap.
 */
public enum TrackPadKey {
    /**
     * Declaration order fixes each ordinal; reordering changes ordinal() results.
     */
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    OK
}
