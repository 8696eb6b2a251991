package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps an extractor's streams onto the screen's qualities (240p to 1080p): a quality is available
 * when a video stream of that height exists, up to the quality the user chose (maxKey). A stream
 * with audio wins over a video-only one of the same height.
 */
public final class QualityUtils {
    /**
     * Lowest first. Both public methods walk this order, so the ids come out ascending.
     */
    private static final Quality[] VIDEO_QUALITIES = {
            Quality.C_240, Quality.C_360, Quality.C_480, Quality.C_720, Quality.C_1080
    };

    private QualityUtils() {
    }

    /** The ids of the available qualities, lowest first. */
    public static List<Integer> getAvailableQualities(SparseArray<YtFile> files, int maxKey) {
        List<Integer> ids = new ArrayList<>();
        for (Quality quality : VIDEO_QUALITIES) {
            // Example: maxKey 720 with streams only at 360 and 1080 gives [2]. 1080 is over the
            // cap, and 240, 480 and 720 have no stream.
            if (quality.getKey() <= maxKey && bestFile(files, quality.getKey()) != null) {
                ids.add(quality.getId());
            }
        }
        return ids;
    }

    /** The stream of each available quality, keyed by quality key. */
    public static HashMap<Integer, YoutubeStreamInfo> getStreamMap(SparseArray<YtFile> files, int maxKey) {
        HashMap<Integer, YoutubeStreamInfo> map = new HashMap<>();
        for (Quality quality : VIDEO_QUALITIES) {
            if (quality.getKey() > maxKey) {
                continue;
            }
            YtFile file = bestFile(files, quality.getKey());
            if (file != null) {
                map.put(quality.getKey(), new YoutubeStreamInfo(file.getUrl(), mimeTypeOf(file)));
            }
        }
        return map;
    }

    private static YtFile bestFile(SparseArray<YtFile> files, int height) {
        YtFile best = null;
        // files may hold several streams of one height, and every entry is scanned for each
        // quality.
        for (int i = 0; i < files.size(); i++) {
            YtFile file = files.valueAt(i);
            // On a tie the first stream found stays. Only a stream with audio replaces one
            // without, never the reverse.
            if (file.getHeight() == height && (best == null || (file.hasAudio() && !best.hasAudio()))) {
                best = file;
            }
        }
        return best;
    }

    /** "video/mp4; codecs=..." becomes "video/mp4". */
    private static String mimeTypeOf(YtFile file) {
        String mimeType = file.getMimeType();
        int parameters = mimeType.indexOf(';');
        // A type without ';' is returned unchanged.
        return parameters < 0 ? mimeType : mimeType.substring(0, parameters).trim();
    }
}
