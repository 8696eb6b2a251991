// Stand-in for the exception that unnamed/CodedException extends (library unidentified): only the two constructors it calls.
package unnamed;

public class ServiceException2 extends Exception {
    public ServiceException2(String message) {
        super(message);
    }

    public ServiceException2(String message, Throwable cause) {
        super(message, cause);
    }
}
