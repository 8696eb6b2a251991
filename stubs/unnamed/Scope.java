// Stand-in for the scope that unnamed/ScopeProvider returns (library unidentified): no members, since it calls none.
package unnamed;

public interface Scope {
}
