package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Fetches a response for a request.
 */
public interface Fetcher {
    /**
     * May block on I/O.
     */
    @NonNull
    Response fetch(@NonNull Request request) throws IOException;
}
