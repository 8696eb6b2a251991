/*
 * Immutable set of coil image-request options: four coroutine dispatchers, a Transition.Factory, a
 * Precision, a bitmap config, hardware and RGB-conversion flags, placeholder, error and fallback
 * drawables, and memory, disk and network cache policies. The full constructor stores the values
 * exactly as given. The mask constructor replaces each parameter whose bit is set with a default.
 * The no-argument constructor sets every bit, so it yields all defaults. equals and hashCode cover
 * every field in the same order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import coil.request.CachePolicy;
import coil.size.Precision;
import coil.transition.Transition;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ImageOptions {

    private final CoroutineDispatcher interceptorDispatcher;

    private final CoroutineDispatcher fetcherDispatcher;

    private final CoroutineDispatcher decoderDispatcher;

    private final CoroutineDispatcher transformationDispatcher;

    private final Transition.Factory precision;

    private final Precision scale;

    private final Bitmap.Config bitmapConfig;

    private final boolean allowHardware;

    private final boolean allowRgbConversion;

    private final Drawable placeholder;

    private final Drawable error;

    private final Drawable fallback;

    private final CachePolicy memoryCachePolicy;

    private final CachePolicy diskCachePolicy;

    private final CachePolicy networkCachePolicy;

    public ImageOptions(CoroutineDispatcher interceptorDispatcher, CoroutineDispatcher fetcherDispatcher, CoroutineDispatcher decoderDispatcher, CoroutineDispatcher transformationDispatcher, Transition.Factory precision, Precision scale, Bitmap.Config bitmapConfig, boolean allowHardware, boolean allowRgbConversion, Drawable placeholder, Drawable error, Drawable fallback, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy) {
        this.interceptorDispatcher = interceptorDispatcher;
        this.fetcherDispatcher = fetcherDispatcher;
        this.decoderDispatcher = decoderDispatcher;
        this.transformationDispatcher = transformationDispatcher;
        this.precision = precision;
        this.scale = scale;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgbConversion = allowRgbConversion;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    public ImageOptions() {
        // 32767 is 0x7FFF, with bits 0 through 14 all set. Each of the 15 values therefore takes
        // its default in the mask constructor, and the nulls and falses passed here are ignored.
        this(null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, 32767, null);
    }


    public final boolean isAllowHardware() {
        return this.allowHardware;
    }

    public final boolean isAllowRgbConversion() {
        return this.allowRgbConversion;
    }

    public final Bitmap.Config getBitmapConfig() {
        return this.bitmapConfig;
    }

    public final CoroutineDispatcher getDecoderDispatcher() {
        return this.decoderDispatcher;
    }

    public final CachePolicy getDiskCachePolicy() {
        return this.diskCachePolicy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageOptions)) {
            return false;
        }
        ImageOptions imageOptions = (ImageOptions) other;
        // The dispatchers, the transition factory and the drawables are compared with
        // null-tolerant equality. The enums and booleans are compared with ==.
        return Intrinsics.areEqual(this.interceptorDispatcher, imageOptions.interceptorDispatcher) && Intrinsics.areEqual(this.fetcherDispatcher, imageOptions.fetcherDispatcher) && Intrinsics.areEqual(this.decoderDispatcher, imageOptions.decoderDispatcher) && Intrinsics.areEqual(this.transformationDispatcher, imageOptions.transformationDispatcher) && Intrinsics.areEqual(this.precision, imageOptions.precision) && this.scale == imageOptions.scale && this.bitmapConfig == imageOptions.bitmapConfig && this.allowHardware == imageOptions.allowHardware && this.allowRgbConversion == imageOptions.allowRgbConversion && Intrinsics.areEqual(this.placeholder, imageOptions.placeholder) && Intrinsics.areEqual(this.error, imageOptions.error) && Intrinsics.areEqual(this.fallback, imageOptions.fallback) && this.memoryCachePolicy == imageOptions.memoryCachePolicy && this.diskCachePolicy == imageOptions.diskCachePolicy && this.networkCachePolicy == imageOptions.networkCachePolicy
                ;
    }

    public final Drawable getError() {
        return this.error;
    }

    public final Drawable getFallback() {
        return this.fallback;
    }

    public final CoroutineDispatcher getFetcherDispatcher() {
        return this.fetcherDispatcher;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier chain over every field in equals order. The first nine fields
        // and the three cache policies are dereferenced directly, so they must be non-null when
        // hashCode runs. Only the three drawables are guarded, and a null drawable adds 0; for
        // example, a null placeholder turns that step into (result + 0) * 31.
        int result = ((((((((((((((((this.interceptorDispatcher.hashCode() * 31) + this.fetcherDispatcher.hashCode()) * 31) + this.decoderDispatcher.hashCode()) * 31) + this.transformationDispatcher.hashCode()) * 31) + this.precision.hashCode()) * 31) + this.scale.hashCode()) * 31) + this.bitmapConfig.hashCode()) * 31) + Boolean.hashCode(this.allowHardware)) * 31) + Boolean.hashCode(this.allowRgbConversion)) * 31;
        Drawable drawable = this.placeholder;
        int i = 0;
        int hashCode = (result + (drawable != null ? drawable.hashCode() : 0)) * 31;
        Drawable drawable2 = this.error;
        int hashCode2 = (hashCode + (drawable2 != null ? drawable2.hashCode() : 0)) * 31;
        Drawable drawable3 = this.fallback;
        if (drawable3 != null) {
            i = drawable3.hashCode();
        }
        return ((((((hashCode2 + i) * 31) + this.memoryCachePolicy.hashCode()) * 31) + this.diskCachePolicy.hashCode()) * 31) + this.networkCachePolicy.hashCode();
    }

    public final CoroutineDispatcher getInterceptorDispatcher() {
        return this.interceptorDispatcher;
    }

    public final CachePolicy getMemoryCachePolicy() {
        return this.memoryCachePolicy;
    }

    public final CachePolicy getNetworkCachePolicy() {
        return this.networkCachePolicy;
    }

    public final Drawable getPlaceholder() {
        return this.placeholder;
    }

    public final Precision getScale() {
        return this.scale;
    }

    public final CoroutineDispatcher getTransformationDispatcher() {
        return this.transformationDispatcher;
    }

    public final Transition.Factory getPrecision() {
        return this.precision;
    }

    /**
     * Kotlin default-argument bridge. Bit 0 (1) selects the default for the first parameter, and
     * so on up to bit 14 (16384) for networkPolicy; a clear bit keeps the passed value. For
     * example, i = 64 | 512 keeps everything except bitmapConfig, which becomes HARDWARE on API 26
     * or above and ARGB_8888 below, and placeholder, which becomes null. The defaults are: the
     * main dispatcher's immediate form, then the default dispatcher three times,
     * Transition.Factory.NONE, Precision.AUTOMATIC, hardware allowed, RGB conversion off, no
     * drawables, and every cache policy ENABLED. The marker parameter is never read.
     */
    public ImageOptions(CoroutineDispatcher taskDispatcher, CoroutineDispatcher taskDispatcher2, CoroutineDispatcher taskDispatcher3, CoroutineDispatcher taskDispatcher4, Transition.Factory precisionMode, Precision scaleMode, Bitmap.Config config, boolean z, boolean z2, Drawable drawable, Drawable drawable2, Drawable drawable3, CachePolicy memoryPolicy, CachePolicy diskPolicy, CachePolicy networkPolicy, int i, DefaultConstructorMarker constructorMarker) {
        this(((i & 1) != 0) ? SchedulerProvider.getMainDispatcher().getImmediate() : taskDispatcher, ((i & 2) != 0) ? SchedulerProvider.getDefaultDispatcher() : taskDispatcher2, ((i & 4) != 0) ? SchedulerProvider.getDefaultDispatcher() : taskDispatcher3, ((i & 8) != 0) ? SchedulerProvider.getDefaultDispatcher() : taskDispatcher4, (i & 16) != 0 ? Transition.Factory.NONE : precisionMode, (i & 32) != 0 ? Precision.AUTOMATIC : scaleMode, (i & 64) != 0 ? (Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888) : config, (i & 128) == 0 ? z : true, (i & 256) != 0 ? false : z2, (i & 512) != 0 ? null : drawable, (i & 1024) != 0 ? null : drawable2, (i & 2048) == 0 ? drawable3 : null, (i & 4096) != 0 ? CachePolicy.ENABLED : memoryPolicy, (i & 8192) != 0 ? CachePolicy.ENABLED : diskPolicy, (i & 16384) != 0 ? CachePolicy.ENABLED : networkPolicy);
    }
}
