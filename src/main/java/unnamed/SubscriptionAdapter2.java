/*
 * Subscription list adapter that binds each SkuInfo row to a SubscriptionViewHolder built from the
 * item_subscription layout. updateItems records whether any SKU in the new list has a non-empty
 * feature collection. bindItem styles the row's texts by selection state and wires a debounced
 * click to the item click listener only while that flag is false. updateItems must therefore run
 * before rows are bound for the click rule to match the current list.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import ai.fenribex.firetvremoteandroid.R;
import co.solvaza.library.objects.SkuInfo;

import java.util.Collection;
import java.util.List;

public final class SubscriptionAdapter2 extends BaseSubscriptionAdapter<SubscriptionViewHolder> {
    private boolean selectable;
    /**
     * True when at least one item from the last updateItems call has features; bindItem reads it
     * to withhold row clicks.
     */
    private boolean hasFeatures;

    public SubscriptionAdapter2() {
        super();
    }


    @Override
    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public void updateItems(List newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        super.updateItems(newList);
        // A List is always a Collection, so this is true only for a non-empty list; an empty list
        // goes straight to the else branch and clears the flag.
        final boolean canNotBeChosenForAll = !(newList instanceof Collection) || !newList.isEmpty();
        if (canNotBeChosenForAll) {
            for (Object it : newList) {
                // Each element is cast to SkuInfo, so every list entry must be one.
                Collection features = ((SkuInfo) it).getSku().getFeatures();
                final boolean canBeChosen = (features == null) || features.isEmpty();
                // XOR with true negates, giving true when features is non-null and non-empty; the
                // first such item sets the flag and returns early. For example, items whose
                // features are null, empty, then holding one entry stop on the third.
                final boolean canBeChosenKt = canBeChosen ^ true;
                if (canBeChosenKt) {
                    final boolean hasFeatureFlag = true;
                    hasFeatures = hasFeatureFlag;
                    return;
                }
            }
            // Reached only when no item had features.
            hasFeatures = false;
        } else {
            hasFeatures = false;
        }
    }


    @Override
    public void bindItem(SubscriptionViewHolder holder, final int position, final SkuInfo item, String price, String subscriptionPeriod, String displayName, final String description, boolean trial, String badge, final boolean isSelected, boolean isLast, boolean isFirst, boolean expanded) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(subscriptionPeriod, "subscriptionPeriod");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(description, "description");

        // Each holder getter may return null, so every view update is guarded and a missing view
        // is skipped.
        View codecText = holder.getCodecText();
        if (codecText != null) {
            codecText.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
        View selectorNeedModified = holder.getSectionView();
        if (selectorNeedModified != null) {
            selectorNeedModified.setSelected(isSelected);
        }
        TextView durationText = holder.getDurationText();
        if (durationText != null) {
            durationText.setText(holder.capitalize(displayName));
            durationText.setTextColor(
                    isSelected ? AppUtils.getColorCompat(durationText.getContext(), R.color.ad_bg) : AppUtils.getColorCompat(durationText.getContext(), R.color.textDark)
            );
        }
        TextView dateText = holder.getDateText();
        if (dateText != null) {
            // An empty description shows the fixed text Auto-renewing instead.
            dateText.setText(description.length() == 0 ? "Auto-renewing" : description);
            dateText.setTextColor(
                    isSelected ? AppUtils.getColorCompat(dateText.getContext(), R.color.ad_bg) : AppUtils.getColorCompat(dateText.getContext(), R.color.textGrey)
            );
        }
        AppCompatTextView resolutionText = holder.getResolutionText();
        if (resolutionText != null) {
            resolutionText.setText(price);
            // Size is given in raw pixels from dimension resources, larger for the selected row
            // (x15sdp against x12sdp).
            resolutionText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    isSelected ? resolutionText.getContext().getResources().getDimension(R.dimen.x15sdp) : resolutionText.getContext().getResources().getDimension(R.dimen.x12sdp)
            );
            resolutionText.setTextColor(
                    isSelected ? resolutionText.getContext().getColor(R.color.ad_text) : resolutionText.getContext().getColor(R.color.textDark)
            );
        }

        // Items become clickable only when no item has features
        if (!this.hasFeatures) {
            View sectionView = holder.getSectionView();
            if (sectionView != null) {
                // Local class capturing position and item; invoke delegates to invokeClick and
                // returns Unit so it fits Kotlin's no-argument function type.
                final class ClickAction extends Lambda implements Function0 {

                    @Override
                    public Object invoke() {
                        invokeClick();
                        return Unit.INSTANCE;
                    }

                    public final void invokeClick() {
                        // The listener is read at click time, not bind time, so a listener set
                        // after binding is still used.
                        Function2<Integer, SkuInfo, Unit> listener = SubscriptionAdapter2.this.getOnItemClickListener();
                        if (listener != null) {
                            listener.invoke(position, item);
                        }

                    }

                    ClickAction() {
                        // Arity 0 matches Function0.
                        super(0);
                    }
                }

                ViewExtensionsKt.setDebouncedClickListener(sectionView, false, new ClickAction());
            }
        }
    }

    @Override
    public SubscriptionViewHolder createHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The holder wraps the view inflated from the layout that getLayoutId names.
        return new SubscriptionViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subscription;
    }

}
