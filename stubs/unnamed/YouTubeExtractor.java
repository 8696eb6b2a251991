// Stand-in for the YouTube extractor library (no registry serves it): reads a video's watch page and its stream formats.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches the watch page of the video a URL names, reads the player response embedded in it and
 * hands its streams (by itag) and details to onExtractionComplete on the main thread. Formats
 * without a direct URL (ciphered) are skipped. The page host is the system property
 * "youtube.extractor.base" (default https://www.youtube.com), so tests point it at this machine.
 */
public abstract class YouTubeExtractor {
    public static final String BASE_URL_PROPERTY = "youtube.extractor.base";
    private static final String PLAYER_RESPONSE = "ytInitialPlayerResponse";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public YouTubeExtractor(Context context) {
        this.context = context;
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> files, VideoMeta meta);

    /** Starts extraction on a background thread; a failure reports (null, null). */
    public void extract(final String pageUrl) {
        new Thread(() -> {
            SparseArray<YtFile> files = null;
            VideoMeta meta = null;
            try {
                String videoId = videoIdOf(pageUrl);
                if (videoId != null) {
                    JsonObject player = readPlayerResponse(download(watchUrl(videoId)));
                    if (player != null) {
                        files = readFiles(player);
                        meta = readMeta(player, videoId, pageUrl);
                    }
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            final SparseArray<YtFile> result = files;
            final VideoMeta resultMeta = meta;
            mainHandler.post(() -> onExtractionComplete(result, resultMeta));
        }, "YouTubeExtractor").start();
    }

    /**
     * Only a v query parameter or a /shorts/ path gives an id in this stub, so a youtu.be short
     * link gives null and ends as (null, null); the YouTube extractor library also reads the id
     * from youtu.be links.
     */
    private static String videoIdOf(String pageUrl) {
        Uri uri = Uri.parse(pageUrl);
        String id = uri.getQueryParameter("v");
        if (id == null && uri.getPath() != null && uri.getPath().startsWith("/shorts/")) {
            id = uri.getLastPathSegment();
        }
        return id;
    }

    private static String watchUrl(String videoId) {
        String base = System.getProperty(BASE_URL_PROPERTY, "https://www.youtube.com");
        return base + "/watch?v=" + Uri.encode(videoId);
    }

    private static String download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Accept-Language", "en");
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** The JSON object assigned to ytInitialPlayerResponse in the page, or null. */
    static JsonObject readPlayerResponse(String page) {
        int name = page.indexOf(PLAYER_RESPONSE);
        if (name < 0) {
            return null;
        }
        int start = page.indexOf('{', name);
        if (start < 0) {
            return null;
        }
        JsonReader reader = new JsonReader(new StringReader(page.substring(start)));
        reader.setLenient(true);
        JsonElement element = JsonParser.parseReader(reader);
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    private static SparseArray<YtFile> readFiles(JsonObject player) {
        SparseArray<YtFile> files = new SparseArray<>();
        JsonObject streaming = player.getAsJsonObject("streamingData");
        if (streaming == null) {
            return files;
        }
        addFormats(files, streaming.getAsJsonArray("formats"), true);
        addFormats(files, streaming.getAsJsonArray("adaptiveFormats"), false);
        return files;
    }

    private static void addFormats(SparseArray<YtFile> files, JsonArray formats, boolean muxed) {
        if (formats == null) {
            return;
        }
        for (JsonElement element : formats) {
            JsonObject format = element.getAsJsonObject();
            if (!format.has("url") || !format.has("itag")) {
                continue;
            }
            String mimeType = format.has("mimeType") ? format.get("mimeType").getAsString() : "";
            int height = format.has("height") ? format.get("height").getAsInt() : 0;
            boolean hasAudio = muxed || mimeType.startsWith("audio/");
            int itag = format.get("itag").getAsInt();
            files.put(itag, new YtFile(itag, format.get("url").getAsString(), mimeType, height, hasAudio));
        }
    }

    private static VideoMeta readMeta(JsonObject player, String videoId, String pageUrl) {
        JsonObject details = player.getAsJsonObject("videoDetails");
        String title = details != null && details.has("title") ? details.get("title").getAsString() : "";
        boolean live = details != null && details.has("isLive") && details.get("isLive").getAsBoolean();
        JsonObject streaming = player.getAsJsonObject("streamingData");
        String dash = streaming != null && streaming.has("dashManifestUrl")
                ? streaming.get("dashManifestUrl").getAsString() : null;
        return new VideoMeta(videoId, title, pageUrl, live, dash);
    }
}
