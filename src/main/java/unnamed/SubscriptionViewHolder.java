package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ai.fenribex.firetvremoteandroid.R;

import java.util.Locale;

/**
 * A product row (item_subscription): the row, its selection mark, name, description and price.
 */
public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    private final View sectionView;
    private final View codecText;
    private final TextView durationText;
    private final TextView dateText;
    private final AppCompatTextView resolutionText;

    public SubscriptionViewHolder(View view) {
        super(view);
        // All five ids must exist in the row layout; a missing one leaves its getter returning
        // null.
        sectionView = view.findViewById(R.id.layoutSku);
        codecText = view.findViewById(R.id.ivSkuSelected);
        durationText = view.findViewById(R.id.tvSkuName);
        dateText = view.findViewById(R.id.tvSkuDescription);
        resolutionText = view.findViewById(R.id.tvSkuPrice);
    }

    /** The row itself, selected when its product is. */
    public View getSectionView() {
        return sectionView;
    }

    /** The selection mark. */
    public View getCodecText() {
        return codecText;
    }

    /** The product's name. */
    public TextView getDurationText() {
        return durationText;
    }

    /** The product's description. */
    public TextView getDateText() {
        return dateText;
    }

    /** The product's price. */
    public AppCompatTextView getResolutionText() {
        return resolutionText;
    }

    /** The text with its first letter in upper case ("weekly" -> "Weekly"). */
    public String capitalize(String text) {
        // Only the first UTF-16 char is raised. Locale.ROOT keeps the result the same in every
        // device language: "i" gives "I" even under Turkish.
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }
}
