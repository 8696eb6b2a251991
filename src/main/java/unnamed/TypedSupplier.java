/*
 * Single-method supplier whose get yields a ResponseHandler.
 */
package unnamed;

public interface TypedSupplier {
    ResponseHandler get();
}
