/*
 * ZipFileProcessor callback that scans a zip file through ZipEntryScanner.scanEntries, passing the
 * owning scanner, the supplied set and the stored filter. It adds every returned entry to the
 * shared collected set.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipFile;

final class ZipEntryCollector implements ZipFileProcessor
{
    final EntryFilter entryFilter;
    final Set collected;
    final ZipEntryScanner owner;
    
    ZipEntryCollector(final ZipEntryScanner owner, final Set collected, final EntryFilter entryFilter) {
        this.owner = owner;
        this.collected = collected;
        this.entryFilter = entryFilter;
    }
    
    @Override
    public final void collectEntries(final ZipFile zipFile, final Set set) throws IOException {
        this.collected.addAll(ZipEntryScanner.scanEntries(this.owner, set, this.entryFilter, zipFile));
    }
}
