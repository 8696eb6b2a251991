/*
 * Single-method supplier contract returning an Object; ContextValueSupplier both implements it and
 * wraps another supplier.
 */
package unnamed;

public interface ValueSupplier {
    Object provide();
}
