package unnamed;

import android.content.Context;

public final class ImageCacheSingleton {
    public static final ImageCacheSingleton INSTANCE = new ImageCacheSingleton();
    private static ImageCache cache;

    private ImageCacheSingleton() {
    }

    /**
     * Builds the cache once, under image_cache in the app cache dir. Later calls ignore context,
     * and synchronized makes concurrent first calls share one instance.
     */
    public final synchronized ImageCache getImageCache(Context context) {
        ImageCache imageCache;
        ImageCache imageCache2 = cache;
        if (imageCache2 == null) {
            imageCache = new ImageCache.Builder().setDirectory(FileUtils.resolveChild(ContextUtils.getCacheDir(context), "image_cache")).build();
            cache = imageCache;
        } else {
            imageCache = imageCache2;
        }
        return imageCache;
    }
}
