/*
 * List adapter that shows each SettingItem as an icon and a name. getLayoutId returns the layout
 * id given to the constructor. createViewHolder wraps a view in a ViewHolder that finds the icon
 * and name views once, and bindItem fills those views from one SettingItem.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import co.solvaza.library.R;

import java.util.List;

public final class IconItemAdapter extends BaseListAdapter<SettingItem, IconItemAdapter.ViewHolder> {

    /**
     * The same layout is used for every row; it needs the iconImage and nameTextView ids for
     * binding to show anything.
     */
    private final int layoutId;


    public IconItemAdapter(List<SettingItem> list, int layoutId) {
        super(list);
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int i, SettingItem item) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        AppCompatImageView iconImage = viewHolder.getIconImage();
        // findViewById gives null when the layout lacks the id, so a layout without an icon or a
        // name view leaves that part unbound instead of failing.
        if (iconImage != null) {
            iconImage.setImageResource(item.getIconRes());
        }
        TextView nameTextView = viewHolder.getNameTextView();
        if (nameTextView != null) {
            nameTextView.setText(item.getName());
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends BaseViewHolder {

        private final AppCompatImageView iconImage;

        private final AppCompatTextView nameTextView;


        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // The views are looked up once per holder, so each later bindItem reuses them without
            // searching the view tree again.
            iconImage = (AppCompatImageView) view.findViewById(R.id.iconImage);
            nameTextView = (AppCompatTextView) view.findViewById(R.id.nameTextView);
        }

        public final AppCompatImageView getIconImage() {
            return this.iconImage;
        }

        public final AppCompatTextView getNameTextView() {
            return this.nameTextView;
        }
    }
}
