/*
 * Builds a size-limited DiskLruCacheWrapper in a directory that a CacheDirectoryProvider supplies
 * each time build runs.
 */
package unnamed;

import java.io.File;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.DiskCache;

public class DiskCacheFactory implements DiskCache.Factory {
  private final long maxSize;
  private final CacheDirectoryProvider directoryProvider;

  /** Supplies the disk cache directory. */
  public interface CacheDirectoryProvider {
    File getCacheDirectory();
  }

  public DiskCacheFactory(CacheDirectoryProvider directoryProvider, long maxSize) {
    this.maxSize = maxSize;
    this.directoryProvider = directoryProvider;
  }

  @Override
  public DiskCache build() {
    File cacheDir = directoryProvider.getCacheDirectory();
    // No cache is built when the directory is null, or when it is neither an existing directory
    // nor creatable. mkdirs runs only when the path is not already a directory.
    if (cacheDir == null) {
      return null;
    }
    if (cacheDir.isDirectory() || cacheDir.mkdirs()) {
      return DiskLruCacheWrapper.create(cacheDir, maxSize);
    }
    return null;
  }
}
