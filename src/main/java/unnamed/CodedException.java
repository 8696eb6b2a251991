/*
 * Service exception that also stores an int error code, set once by either constructor and read
 * through getCode.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An exception that carries a numeric error code.
 */
public class CodedException extends ServiceException2 {
	private final int code;

	public CodedException(int code, @NonNull String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public CodedException(int code, @NonNull String message, @Nullable Throwable cause) {
		super(message, cause);
		this.code = code;
	}
}
