/*
 * A predicate over Device values that returns true when a device matches.
 */
package unnamed;

public interface MessageFilter {
    boolean matches(Device device);
}
