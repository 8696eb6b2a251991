package unnamed;

/**
 * One stream the YouTube screen can offer: its URL and MIME type.
 */
public final class YoutubeStreamInfo {
    private final String url;
    private final String mimeType;

    /**
     * Both values are kept as given; null is not checked here.
     */
    public YoutubeStreamInfo(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }
}
