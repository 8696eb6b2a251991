// Stand-in for the factory of ServiceStreamDispatcher's storage folders (its SDK is unidentified and on no registry): only the members that the copies in unnamed call.
package unnamed;

import java.io.File;

public final class StorageDirs {
    private StorageDirs() {
    }

    public static StorageDir of(File dir) {
        return new StorageDir(dir);
    }
}
