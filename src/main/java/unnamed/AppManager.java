package unnamed;

/**
 * The screens' copy of the premium state: each screen mirrors BillingClientManager's premium
 * LiveData into it, and reads it to decide on interstitials and quotas. It also holds the YouTube
 * screen's stream quality.
 */
public final class AppManager {
    /**
     * Volatile so a write from an observer is seen by reads on other threads; there are no
     * compound updates.
     */
    private volatile boolean premium;

    /** The highest stream quality the YouTube screen offers; no screen changes it. */
    private final Quality quality = Quality.C_1080;

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public Quality getQuality() {
        return quality;
    }
}
