package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Both are Glide memory options, so their values do not take part in the disk cache key.
 */
public final class GifOptions {
  /**
   * Decode format for the GIF frames. Defaults to {@link DecodeFormat#DEFAULT}.
   */
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.DEFAULT);

  /**
   * {@code Boolean.TRUE} prevents the Gif from animating,
   * {@code Boolean.FALSE} allows the Gif to animate if possible.
   * Defaults to {@code Boolean.FALSE}.
   */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
          Boolean.FALSE);
}
