/*
 * Binds Category items to header rows in a MultiType list, each showing the category id, formatted
 * and upper-cased, as a title, plus an action view that reports clicks. onCreateViewHolder
 * inflates the header layout and the holder caches both text views; onBindViewHolder then fills
 * them for each item. The click callback is looked up when a click happens, so a listener set
 * after binding still applies.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ai.fenribex.firetvremoteandroid.data.Category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.drakeet.multitype.ItemViewBinder;

import ai.fenribex.firetvremoteandroid.R;

import java.util.Locale;

public final class CategoryHeaderAdapter extends ItemViewBinder<Category, CategoryHeaderAdapter.HeaderViewHolder> {
    /**
     * Null means clicks on the action view do nothing.
     */
    private Function1<? super Category, Unit> onItemClick;

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, Category item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView titleView = holder.getTitleView();
        if (titleView != null) {
            String id = item.getId();
            String converted;
            // Stays null when the id or its formatted form is null, which blanks the title instead
            // of keeping a recycled row's old text.
            String str = null;
            if (id != null && (converted = AppsExtensionsKt.formatTitle(id)) != null) {
                // Locale.ROOT keeps the result the same on every device locale; a Turkish locale,
                // for example, would otherwise map "i" to a dotted capital I.
                str = converted.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            }
            titleView.setText(str);
        }

        // The "Recents" header shows no action view.
        View actionView = holder.getActionView();
        if (actionView != null) {
            // 8 is View.GONE and 0 is View.VISIBLE; both cases are set because a recycled holder
            // keeps its last visibility.
            actionView.setVisibility(Intrinsics.areEqual(item.getId(), "Recents") ? 8 : 0);
        }

        ViewExtensionsKt.setDebouncedClickListener(holder.getActionView(), false, () -> {
            Function1<Category , Unit> listener = getOnItemClick();
            if (listener != null) {
                // item is captured at each bind, so a click reports the category the row currently
                // shows.
                listener.invoke(item);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = inflater.inflate(R.layout.item_apps_header, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…ps_header, parent, false)");
        return new HeaderViewHolder(view);
    }

    public final Function1<Category, Unit> getOnItemClick() {
        return (Function1<Category, Unit>) onItemClick;
    }

    public final void setOnItemClick(Function1<? super Category, Unit> listener) {
        onItemClick = listener;
    }

    public static final class HeaderViewHolder extends BaseViewHolder {
        private final AppCompatTextView titleView;
        private final AppCompatTextView actionView;

        public HeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = (AppCompatTextView) view.findViewById(R.id.titleView);
            this.actionView = (AppCompatTextView) view.findViewById(R.id.actionView);
        }

        public final AppCompatTextView getTitleView() {
            return titleView;
        }

        public final AppCompatTextView getActionView() {
            return actionView;
        }
    }
}
