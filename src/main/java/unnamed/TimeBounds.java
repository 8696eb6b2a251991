package unnamed;

/**
 * An interval given as start and end in milliseconds, together with its zone.
 */
public interface TimeBounds {
    public long getStartMillis();

    public long getEndMillis();

    public Zone getZone();
}
