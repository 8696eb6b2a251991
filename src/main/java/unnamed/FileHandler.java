package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Handles one zip entry and its target file; isLastEntry flags the final entry.
 */
interface FileHandler {

    /**
     * @param entry the entry to handle
     * @param file  the target file
     * @throws IOException if an I/O error occurs
     */
    void handle(ZipEntryInfo entry,
                File file,
                boolean isLastEntry) throws IOException;

}
