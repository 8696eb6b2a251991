// Stand-in for the response handler that unnamed/TypedSupplier supplies (library unidentified): no members, since it calls none.
package unnamed;

public interface ResponseHandler {
}
