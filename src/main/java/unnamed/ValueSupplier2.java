/*
 * Supplier whose get returns a plain Object, leaving callers to cast.
 */
package unnamed;

public interface ValueSupplier2 {
    Object get();
}
