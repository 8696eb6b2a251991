// Stand-in for the list base class that unnamed/EmptyListBase extends (library unidentified): no members, since it calls none.
package unnamed;

public abstract class AbstractListBase {
}
