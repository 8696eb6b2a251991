// Stand-in for the YouTube extractor library's stream file (no registry serves it): one stream format of a video.
package unnamed;

/**
 * One stream of a video as the watch page lists it: its itag, direct URL, MIME type, video height
 * (0 for audio only) and whether it carries audio.
 */
public final class YtFile {
    private final int itag;
    private final String url;
    private final String mimeType;
    private final int height;
    private final boolean hasAudio;

    public YtFile(int itag, String url, String mimeType, int height, boolean hasAudio) {
        this.itag = itag;
        this.url = url;
        this.mimeType = mimeType;
        this.height = height;
        this.hasAudio = hasAudio;
    }

    public int getItag() {
        return itag;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getHeight() {
        return height;
    }

    public boolean hasAudio() {
        return hasAudio;
    }
}
