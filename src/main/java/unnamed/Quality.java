package unnamed;

/**
 * The stream qualities the YouTube screen offers: key is the video height (0 for a live stream)
 * and keys the stream map; id is the quality's place in the quality menu.
 */
public enum Quality {
    C_240(240, 1),
    C_360(360, 2),
    C_480(480, 3),
    C_720(720, 4),
    C_1080(1080, 5),
    /**
     * QualityUtils never offers C_LIVE, because its VIDEO_QUALITIES lists only the five heights.
     */
    C_LIVE(0, 6);

    private final int key;
    private final int id;

    Quality(int key, int id) {
        this.key = key;
        this.id = id;
    }

    public int getKey() {
        return key;
    }

    public int getId() {
        return id;
    }
}
