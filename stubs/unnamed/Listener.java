// Stand-in for the listener that unnamed/SetOnceHolder keeps (library unidentified): no members, since it calls none.
package unnamed;

public interface Listener {
}
