/*
 * Time interval given as start and end milliseconds plus a Joda chronology.
 */
package unnamed;

import org.joda.time.Chronology;

public interface TimeBounds {
    public long getStartMillis();

    public long getEndMillis();

    public Chronology getZone();
}
