package unnamed;

import android.view.View;
import android.widget.TextView;

import ai.fenribex.firetvremoteandroid.R;

/**
 * The paywall's list of premium benefits, one line of text a row.
 */
public final class BenefitAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Every row inflates item_benefit, which must hold the tvBenefit text view that bind fills.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_benefit;
    }

    /**
     * The benefit string is shown as given, with no formatting.
     */
    @Override
    public void bind(View itemView, String item, int position) {
        ((TextView) itemView.findViewById(R.id.tvBenefit)).setText(item);
    }
}
