/*
 * Lazily builds one Coil DiskCache in an "image_cache" folder under the app's cache directory and
 * shares it through INSTANCE. The method is synchronized, so concurrent first calls build only one
 * cache.
 */
package unnamed;

import android.content.Context;
import coil.disk.DiskCache;
import kotlin.io.FilesKt;

public final class ImageCacheSingleton {
    public static final ImageCacheSingleton INSTANCE = new ImageCacheSingleton();
    private static DiskCache cache;

    private ImageCacheSingleton() {
    }

    public final synchronized DiskCache getImageCache(Context context) {
        DiskCache imageCache;
        DiskCache imageCache2 = cache;
        // Only the first call uses its context; later calls return the stored cache and ignore the
        // argument.
        if (imageCache2 == null) {
            imageCache = new DiskCache.Builder().directory(FilesKt.resolve(context.getCacheDir(), "image_cache")).build();
            cache = imageCache;
        } else {
            imageCache = imageCache2;
        }
        return imageCache;
    }
}
