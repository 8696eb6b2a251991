// Stand-in for the storage folder type of ServiceStreamDispatcher's streams (its SDK is unidentified and on no registry): the copies in unnamed call no member of it; StorageDirs makes one.
package unnamed;

import java.io.File;

public final class StorageDir {
    private final File dir;

    StorageDir(File dir) {
        this.dir = dir;
    }

    public File getDir() {
        return dir;
    }
}
