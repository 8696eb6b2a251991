/*
 * An immutable RewardItem whose getAmount and getType return exactly the values given to the
 * constructor.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class SimpleRewardItem implements RewardItem {
    private final int amount;
    private final String type;

    public SimpleRewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    @Override
    public int getAmount() {
        return this.amount;
    }

    @NonNull
    @Override
    public String getType() {
        return this.type;
    }
}
