// Stand-in for the Amazon Fling SDK's media player handle (the SDK is not served): a Fire TV that
// DiscoveryHelper found, with its id and name.
package unnamed;

import java.util.concurrent.Future;

/**
 * A Fire TV found on the network: its unique identifier (the one NSD also reports) and its name.
 */
public final class Player {
    private final String uniqueIdentifier;
    private final String name;

    public Player(String uniqueIdentifier, String name) {
        this.uniqueIdentifier = uniqueIdentifier;
        this.name = name;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Player(" + uniqueIdentifier + ", " + name + ")";
    }

    /**
     * Told when an asynchronous player call has finished; get() gives its result or throws its error.
     */
    public interface FutureListener<T> {
        void onDone(Future<T> future);
    }
}
