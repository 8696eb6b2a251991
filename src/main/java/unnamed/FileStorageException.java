package unnamed;

/**
 * Unchecked, so callers are not forced to catch it.
 */
public final class FileStorageException extends RuntimeException {

    /**
     * Constructs a new {@code FileStorageException}
     * with the current stack trace and the specified detail
     * message.
     *
     * @param message the detail message for this exception.
     */
    public FileStorageException(String message) {
        super(message);
    }

    /**
     * Constructs a new {@code FileStorageException} with the
     * current stack trace, a fixed detail message
     * and the specified {@code cause}.
     *
     * @param message not used.
     * @param throwable cause of this exception.
     */
    public FileStorageException(String message, Throwable throwable) {
        // The message argument is dropped. Every instance built this way carries this same text.
        super("Failed to initialize FileStorage", throwable);
    }
}
