/*
 * Pairs a ZipEntry with a separate name string. Both fields are final and are set only by the
 * package-private constructor.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import java.util.zip.ZipEntry;

@VisibleForTesting
public final class ZipEntryInfo {
  @VisibleForTesting
  public final ZipEntry entry;
  
  @VisibleForTesting
  public final String name;
  
  ZipEntryInfo(ZipEntry entry, String name) {
    this.entry = entry;
    this.name = name;
  }
}
