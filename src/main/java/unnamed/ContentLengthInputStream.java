/*
 * Wraps an input stream and counts the bytes its read methods return, so that reaching end of
 * stream before expectedLength bytes throws IOException instead of ending quietly with a short
 * read. Both read overloads pass their result through accountForRead, which either adds to the
 * running count or checks for a shortfall. available reports whichever is larger: the bytes still
 * expected or what the wrapped stream says it has.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ContentLengthInputStream extends FilterInputStream {
	private final long expectedLength;
	private int bytesRead;

	@NonNull
	public static InputStream wrap(@NonNull InputStream other, long expectedLength) {
		return new ContentLengthInputStream(other, expectedLength);
	}

	private ContentLengthInputStream(@NonNull InputStream other, long contentLength) {
		super(other);
		this.expectedLength = contentLength;
	}

	@Override
	public synchronized int available() throws IOException {
		// Example: expected 100, 40 read so far, wrapped stream reports 10, so this returns 60.
		return (int) Math.max(this.expectedLength - (long) this.bytesRead, (long) super.in.available());
	}

	@Override
	public synchronized int read() throws IOException {
		int result = super.read();
		// A byte read counts as 1. End of stream becomes -1, so accountForRead can check for a
		// shortfall.
		int bytesRead = result >= 0 ? 1 : -1;
		this.accountForRead(bytesRead);
		return result;
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		return this.read(buffer, 0, buffer.length);
	}

	@Override
	public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
		int result = super.read(buffer, byteOffset, byteCount);
		return this.accountForRead(result);
	}

	/**
	 * A non-negative count is added to bytesRead. A negative count means end of stream, and it
	 * throws only if fewer than expectedLength bytes were read. Example: expected 100, read 100,
	 * then -1 passes through unchanged.
	 */
	private int accountForRead(int read) throws IOException {
		if (read >= 0) {
			this.bytesRead += read;
		} else if (this.expectedLength - (long) this.bytesRead > 0L) {
			throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
		}

		return read;
	}
}
