/*
 * Supplies a value of type T on demand through a single get call.
 */
package unnamed;

public interface ValueProvider<T> {
    T get();
}
