// Stand-in for the base class that unnamed/DefaultBase extends (library unidentified): no members, since it calls none.
package unnamed;

public class Base {
}
