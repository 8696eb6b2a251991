// Stand-in for the shared object that unnamed/GlobalHolder creates (library unidentified): only the no-argument constructor it calls.
package unnamed;

public final class GlobalInstance {
}
