// Stand-in for the YouTube extractor library's video details (no registry serves it).
package unnamed;

/**
 * What the watch page tells of a video: its id, title, the page it was read from, whether it is
 * live, and a live stream's DASH manifest URL.
 */
public final class VideoMeta {
    private final String videoId;
    private final String title;
    private final String pageUrl;
    private final boolean liveStream;
    private final String dashManifestUrl;

    public VideoMeta(String videoId, String title, String pageUrl, boolean liveStream, String dashManifestUrl) {
        this.videoId = videoId;
        this.title = title;
        this.pageUrl = pageUrl;
        this.liveStream = liveStream;
        this.dashManifestUrl = dashManifestUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    /** The page URL extraction was asked for. */
    public String getPageUrl() {
        return pageUrl;
    }

    public boolean isLiveStream() {
        return liveStream;
    }

    /** The DASH manifest of a live stream, null for other videos. */
    public String getDashManifestUrl() {
        return dashManifestUrl;
    }
}
