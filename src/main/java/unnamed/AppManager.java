package unnamed;

/**
 * The screens' copy of the premium state: each screen mirrors BillingClientManager's premium
 * LiveData into it, and reads it to decide on interstitials and quotas.
 */
public final class AppManager {
    private volatile boolean premium;

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
