/*
 * Shows a device list in one of two ways: as a modal ListPopupWindow anchored to a view, or, where
 * the resource check says that is not supported, as a Dialog. create picks the variant, and
 * callers then use the same show, dismiss, isShowing and refresh calls. Both variants look up
 * layouts, dimensions, drawables and ids by name at run time through ResourceUtils. Both hand the
 * adapter and item-click listener straight to their list and route dismissal to the caller's
 * PopupWindow.OnDismissListener. Only the ListPopup variant resizes itself on refresh.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public abstract class DevicePickerPopup {
    /**
     * Picks a variant on each call. The returned object keeps its own window state, so dismiss,
     * isShowing and refresh must go to the same instance that called show.
     */
    public static DevicePickerPopup create(Context context) {
        // 检查当前设备是否支持ListPopupWindow方法添加header
        if (ResourceUtils.isListPopupSupported(context)) {
            return new ListPopup();
        } else {
            return new DialogPopup();
        }
    }

    /**
     * Each call builds and shows a new window and replaces the reference to any earlier one.
     */
    public abstract void show(Context context,
                              View anchorView,
                              ArrayAdapter adapter,
                              AdapterView.OnItemClickListener listener,
                              PopupWindow.OnDismissListener dismissListener,
                              String headerText1,
                              String headerText2,
                              View emptyView);

    public abstract void dismiss();

    public abstract boolean isShowing();

    /**
     * Re-lays out the list after the adapter's data changes, when the variant needs that.
     */
    public abstract void refresh();

    @SuppressWarnings("deprecation")
    private static class ListPopup extends DevicePickerPopup {
        /**
         * Null until the first show; dismiss and isShowing check for that null.
         */
        private ListPopupWindow popup;
        private ArrayAdapter adapter;
        private Context context;

        /**
         * Returns null when the header layout resource is missing (id 0), and show then skips the
         * prompt view. Otherwise it fills the two standard text views with the header strings.
         */
        private View createHeaderView(Context context, String headerText1, String headerText2) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int headerResId = ResourceUtils.getResourceId(
                    context, "layout", "list_popup_window_header");
            if (headerResId == 0) {
                return null;
            }

            // 从 list_popup_window_header.xml 布局文件中获取 view
            View header = inflater.inflate(headerResId, null);

            // The header layout must contain android.R.id.text1 and text2 for these setText calls
            // to work.
            TextView headertxt01 = (TextView) header.findViewById(android.R.id.text1);
            headertxt01.setText(headerText1);

            TextView headertxt02 = (TextView) header.findViewById(android.R.id.text2);
            headertxt02.setText(headerText2);

            return header;
        }

        public void dismiss() {
            if (popup != null) {
                popup.dismiss();
            }
        }

        /**
         * Width, starting height and background all come from named resources. The popup is modal,
         * so it takes touches until it is dismissed.
         */
        public void show(Context context,
                         View anchorView,
                         ArrayAdapter adapter,
                         AdapterView.OnItemClickListener listener,
                         PopupWindow.OnDismissListener dismissListener,
                         String headerText1,
                         String headerText2,
                         View emptyView) {
            this.context = context;
            this.adapter = adapter;

            View header = createHeaderView(context, headerText1, headerText2);
            popup = new ListPopupWindow(context);
            if (header != null) {
                popup.setPromptView(header);
            }

            popup.setAdapter(adapter);
            popup.setAnchorView(anchorView);
            popup.setWidth(context.getResources().getDimensionPixelSize(
                            ResourceUtils.getResourceId(context, "dimen", "popupWindowWidth")));
            popup.setHeight(context.getResources().getDimensionPixelSize(
                            ResourceUtils.getResourceId(context, "dimen", "popupWindowMinHeight")));
            popup.setModal(true);
            popup.setBackgroundDrawable(context.getResources().getDrawable(
                            ResourceUtils.getResourceId(context, "drawable", "popup_destination_picker_amazon_dark")));

            // 设置 vertical offset（资源存在时）
            int offsetResId =
                    ResourceUtils.getResourceId(context, "dimen", "popupWindowVerticalOffset");
            // The offset is optional; when the dimen is missing, the id is not positive and the
            // default offset is kept.
            if (offsetResId > 0) {
                popup.setVerticalOffset(context.getResources().getDimensionPixelSize(offsetResId));
            }

            popup.setOnItemClickListener(listener);
            popup.setOnDismissListener(dismissListener);
            // show() has to come before getListView, because ListPopupWindow has no list view
            // until it is shown; the divider settings below are applied to that list.
            popup.show();

            ListView listview = popup.getListView();
            listview.setDivider(context.getResources().getDrawable(
                            ResourceUtils.getResourceId(context, "drawable", "divider_color")));
            listview.setDividerHeight(context.getResources().getDimensionPixelSize(
                            ResourceUtils.getResourceId(context, "dimen", "dividerHeight")));
            listview.setHeaderDividersEnabled(false);
            listview.setFooterDividersEnabled(false);
        }

        public boolean isShowing() {
            return popup != null && popup.isShowing();
        }

        /**
         * A non-empty adapter makes the height wrap its content; an empty adapter falls back to
         * popupWindowMinHeight, the same height used when first shown. Calling show() again on a
         * showing popup applies the new height.
         */
        public void refresh() {
            // 刷新 device list，当的 adapter 的 data 发生变化
            if (isShowing()) {
                if (adapter.getCount() > 0)
                    popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                else
                    popup.setHeight(context.getResources().getDimensionPixelSize(
                                    ResourceUtils.getResourceId(context, "dimen", "popupWindowMinHeight")));
                popup.show();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private static class DialogPopup extends DevicePickerPopup {
        private Dialog dialog;
        private PopupWindow.OnDismissListener dismissListener;
        /**
         * Adapts the dialog's dismissal to the caller's PopupWindow listener. It reads the field
         * at dismiss time, so the listener from the latest show is used, and a null listener means
         * nothing is called.
         */
        private DialogInterface.OnDismissListener internalDismissListener =
                new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    }
                };

        /**
         * Stacks the title layout above the list layout in a vertical LinearLayout.
         * devicepicker_title must contain title_text1 and title_text2.
         */
        private View createContentView(Context context, String headerText1, String headerText2) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // devicepicker_list.xml 是 listview layout 文件
            View listView = inflater.inflate(
                    ResourceUtils.getResourceId(context, "layout", "devicepicker_list"), null);

            // 加载 header view
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);

            View headerView = inflater.inflate(
                    ResourceUtils.getResourceId(context, "layout", "devicepicker_title"), null);

            TextView text1 = (TextView) headerView.findViewById(
                    ResourceUtils.getResourceId(context, "id", "title_text1"));
            text1.setText(headerText1);

            TextView text2 = (TextView) headerView.findViewById(
                    ResourceUtils.getResourceId(context, "id", "title_text2"));
            text2.setText(headerText2);

            layout.addView(headerView);
            layout.addView(listView);

            // 加载 list view 的分割线颜色
            View view = listView.findViewById(ResourceUtils.getResourceId(context, "id", "divider"));
            // The divider view is optional in the list layout; when it is present, its background
            // is set to the divider drawable.
            if (view != null) {
                view.setBackgroundResource(
                        ResourceUtils.getResourceId(context, "drawable", "divider_color"));
            }

            return layout;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * Back press and a touch outside both dismiss the dialog through internalDismissListener.
         * Views are looked up only after setContentView, because the dialog searches the content
         * set there.
         */
        @SuppressWarnings("deprecation")
        public void show(Context context,
                         View view,
                         ArrayAdapter adapter,
                         AdapterView.OnItemClickListener listener,
                         PopupWindow.OnDismissListener dismissListener,
                         String headerText1,
                         String headerText2,
                         View emptyView) {
            this.dismissListener = dismissListener;

            View contentView = createContentView(context, headerText1, headerText2);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(internalDismissListener);

            // 通过 dialog window 获取 list view.
            View emptyListView = dialog.findViewById(android.R.id.empty);
            ListView listView = (ListView) dialog.findViewById(
                    ResourceUtils.getResourceId(context, "id", "deviceList"));
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(listener);
            if (emptyListView != null) {
                listView.setEmptyView(emptyListView);
            }
            dialog.show();
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        /**
         * The dialog's ListView is bound directly to the adapter, so data changes reach it through
         * the adapter's own notifications.
         */
        public void refresh() {
            // 刷新 device list function 在 DialogPopup class 中为空。
        }
    }
}
