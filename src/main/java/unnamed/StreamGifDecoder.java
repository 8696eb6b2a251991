/*
 * Decodes a GIF from an input stream. It reads the whole stream into memory and passes it as a
 * ByteBuffer to a wrapped ByteBuffer decoder. handles accepts a stream only when animation is not
 * disabled in the options and the header parsers identify it as a GIF. A read failure is logged
 * and gives a null resource instead of an exception.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.Options;

public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    private final List<ImageHeaderParser> parsers;
    private final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    private final ArrayPool byteArrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder, ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    private static byte[] readStream(InputStream inputStream) {
        // Data is copied in 16 KB chunks into a growing buffer, so the whole stream is held in
        // memory before decoding.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16384);

        try {
            byte[] buffer = new byte[16384];

            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    outputStream.flush();
                    break;
                }

                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // The warning is logged only if the tag allows WARN. Either way, any partial data read
            // so far is discarded.
            if(Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }

            return null;
        }

        return outputStream.toByteArray();
    }

    public Resource<GifDrawable> decode(@NonNull InputStream inputStream, int width, int height, @NonNull Options options) throws IOException {
        byte[] data = StreamGifDecoder.readStream(inputStream);
        // Null from readStream means reading failed, so decoding is skipped and null is returned.
        if(data == null){
            return null;
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    public boolean handles(@NonNull InputStream inputStream, @NonNull Options options) throws IOException {
        // The animation option is checked first, so when animation is disabled the header is never
        // read from the stream.
        return !options.get(GifOptions.DISABLE_ANIMATION) && ImageHeaderParserUtils.getType(parsers, inputStream, byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}
