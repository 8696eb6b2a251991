/*
 * Shows a popup of devices backed by a DeviceAdapter and tracks a connection to a playback service
 * through ConnectionManager. A successful connection calls onPlayReady, which marks the picker
 * connected and starts a scan; a disconnect resets the adapter. The adapter reports changes back
 * through onDeviceListChanged, which enables the root view, refreshes an open popup and tells the
 * PickerCallback when devices appear or vanish. show stores the anchor, then rebuilds the adapter
 * and opens the popup on the main thread; dismissing it passes the adapter's selection to the
 * callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class DevicePicker implements DevicePickerApi {

    private static final String TAG = "DevicePicker";

    // Connection states of the playback service
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTED = 1;

    private final Context context;
    private final View rootView;
    private final DeviceAdapter adapter;
    private final AdapterView.OnItemClickListener itemClickListener;
    private final PopupWindow.OnDismissListener dismissListener;
    private final List<DeviceEntry> devices = new ArrayList<>();
    /**
     * Holds STATE_DISCONNECTED or STATE_CONNECTED; it is written from connection callbacks and
     * from synchronized methods.
     */
    private volatile int state = 0;
    /**
     * Adapter count seen at the previous onDeviceListChanged, used to detect moves between zero
     * and non-zero.
     */
    private int lastCount = 0;
    /**
     * Preselection applied at each rebuild; null or empty is replaced by a one-element list.
     */
    private List<Device> selectedDevices;
    private boolean selectionEnabled = false;
    private String description;
    private String title;
    private View customView;
    private View anchorView;
    private DevicePickerPopup dialog;
    private List<String> filterIds;

    private PickerCallback pickerListener;

    /**
     * Only connect and disconnect change state; the two failure callbacks just log.
     */
    private final ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void onConnected() {
            Log2.d(TAG, "onConnected");
            onPlayReady();
        }

        @Override
        public void onDisconnected() {
            Log2.d(TAG, "onDisconnected");
            onPlayDisconnected();
        }

        @Override
        public void onConnectFailed(int reason) {
            Log2.d(TAG, "onConnectFailed");
        }

        @Override
        public void onDisconnectFailed(int i) {
            Log2.d(TAG, "onDisconnectFailed");
        }
    };


    public DevicePicker(Context context, View rootView) {

        Log2.d(TAG, "DevicePicker");

        this.context = context;
        this.rootView = rootView;

        this.state = STATE_DISCONNECTED;

        // adapter
        this.adapter = new DeviceAdapter(context);
        // Makes adapter changes call back into onDeviceListChanged.
        this.adapter.setChangeListener(this);

        // click listener
        this.itemClickListener = new ItemClickListener();

        // dismiss listener
        this.dismissListener = new DismissListener();

        // A false result keeps the picker disconnected; on true the state changes only when
        // onConnected arrives.
        if (!ConnectionManager.connect(context, connectionListener)) {
            state = STATE_DISCONNECTED;
        }

        // Title and description start as resource strings found by name; setTitle and
        // setDescription replace them before the next show.
        title = context.getResources().getString(ResourceUtils.getIdentifier(context, "string", "title_text"));
        description = context.getResources().getString(ResourceUtils.getIdentifier(context, "string", "title_description"));

    }

    private void populateAdapter() {

        // The callback is detached while the adapter is cleared and refilled, and reattached once
        // all entries are added.
        adapter.setPickerCallback(null);
        adapter.clear();
        adapter.setFilterIds(filterIds);

        for (DeviceEntry device : devices) {
            adapter.addDevice(device);
        }

        adapter.setPickerCallback(pickerListener);

        adapter.setSelectionEnabled(this.selectionEnabled);
        // Example: if setPreselected was never called or got an empty list, the adapter receives
        // the single device from DeviceUtils.createDevice(false).
        if (this.selectedDevices == null || this.selectedDevices.isEmpty()) {
            this.selectedDevices = Arrays.asList(DeviceUtils.createDevice(false));
        }

        adapter.setSelectedDevices(this.selectedDevices);
    }

    private void updateEnabledState() {

        Log2.d(TAG, "checkAndUpdateState");

        if (rootView != null) {
            // Enabled only when the adapter holds at least one entry; a count of 0 disables the
            // view.
            rootView.setEnabled((adapter.getCount() > 0));
        }
    }

    private void showDialog() {

        Log2.d(TAG, "invokeDeviceDialog");

        // Skips posting when a popup is already showing.
        if (dialog == null || !dialog.isShowing()) {

            ResourceUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {

                    // Checked again on the main thread, since a popup may have been opened after
                    // the post.
                    if (dialog != null && dialog.isShowing()) {
                        return;
                    }

                    // Rebuilt before each new popup so it carries the current filters, selection
                    // mode and preselection.
                    populateAdapter();

                    dialog = DevicePickerPopup.create(context);
                    dialog.show(context, anchorView, adapter, itemClickListener, dismissListener, title, description, customView);

                    Log2.logMetric(TAG, "DevicePicker_ShowDialog", "Perf Logging", Log2.LogMetric.Type.END);
                }
            });
        }
    }

    private void onPlayDisconnected() {
        Log2.d(TAG, "onWhisperPlayDisconnected");
        this.state = STATE_DISCONNECTED;

        // The adapter is cleared of its state; a later onPlayReady starts a new scan.
        adapter.reset();
    }


    private void notifyDismissed() {

        Log2.d(TAG, "sendDismissEvent");

        adapter.onDialogDismissed();

        if (pickerListener != null) {
            // Hands the listener the anchor plus the adapter's current selected devices and ids.
            pickerListener.onDismissed(anchorView, adapter.getSelectedDevices(), adapter.getSelectedIds());
        }
    }

    //region API
    public void setSelectionLimit(int i) {
        adapter.setSelectionLimit(i);
    }

    public void setSelectionEnabled(boolean enabled) {
        // Takes effect at the next rebuild, when the popup is shown again.
        this.selectionEnabled = enabled;
    }

    public void setFilters(List<String> filterIds) {
        // Kept here as well so populateAdapter can reapply the filters after clearing.
        this.filterIds = filterIds;
        adapter.setFilterIds(filterIds);
    }

    public void setDescription(String text) {
        description = text;
    }

    public void setTitle(String text) {
        title = text;
    }

    public final void setExcludedIds(Set<String> ids) {
        this.adapter.setExcludedIds(ids);
    }

    /**
     * Synchronized with onWindowAttached so a teardown and a reconnect do not interleave.
     */
    public synchronized void tearDown() {
        Log2.d(TAG, "tearDown");
        this.adapter.reset();
        this.state = STATE_DISCONNECTED;
        ConnectionManager.unregister(this.connectionListener);
    }

    @Override
    public void dismissDialog() {
        Log2.d(TAG, "dismissDialog");
        if (this.dialog != null) {
            this.dialog.dismiss();
            // Cleared so the next showDialog creates a fresh popup.
            this.dialog = null;
        }
    }

    @Override
    public void onDeviceListChanged() {

        updateEnabledState();

        // Example: counts 0 to 3 report available, 3 to 0 report unavailable, and 3 to 5 report
        // nothing.
        final int oldCount = lastCount;
        final int newCount = adapter.getCount();
        lastCount = newCount;

        Log2.d(TAG, "onDeviceListChanged, old:" + oldCount + "; new:" + newCount);

        // Errors from the popup refresh or the listener are logged here and do not reach the
        // adapter's caller.
        try {
            // sync back to dialog if shown
            DevicePickerPopup d = this.dialog;
            if (d != null) {
                d.refresh();
            }

            // notify listener when devices become available or unavailable
            PickerCallback listener = this.pickerListener;
            if (listener != null) {
                if (oldCount == 0 && newCount > 0) {
                    listener.onDevicesAvailabilityChanged(rootView, true);
                } else if (newCount == 0 && oldCount > 0) {
                    listener.onDevicesAvailabilityChanged(rootView, false);
                }
            }
        } catch (Throwable t) {
            Log2.e(TAG, "error invoking DeviceListListener event", t);
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    public synchronized void onWindowAttached() {

        Log2.d(TAG, "onAttachedToWindow");

        if (!ConnectionManager.connect(this.context, this.connectionListener)) {
            this.state = STATE_DISCONNECTED;
        }

        // Scans now only if already connected; otherwise onPlayReady starts the scan when the
        // connection arrives.
        if (this.state == STATE_CONNECTED) {
            this.adapter.startScan();
        }
    }
    //endregion

    public void show(View anchorView) {
        // Stored first because the posted runnable reads it later when showing the popup.
        this.anchorView = anchorView;
        showDialog();
    }

    public void onPlayReady() {

        Log2.d(TAG, "onWhisperPlayReady");
        this.state = STATE_CONNECTED;

        this.adapter.startScan();
    }

    public void setSorter(Comparator<Device> comparator) {
        this.adapter.setComparator(comparator);
    }

    public void setSelectionListener(MessageFilter messageFilter) {
        this.adapter.setSelectionListener(messageFilter);
    }

    public void setPreselected(List<Device> selectedDevices) {
        this.selectedDevices = selectedDevices;
    }

    public void setPickerListener(PickerCallback pickerListener) {

        this.pickerListener = pickerListener;
        // Passed straight to the adapter as well, so it applies before the next rebuild.
        this.adapter.setPickerCallback(pickerListener);
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log2.d(TAG, "onItemClick:" + position + ";" + id);
            // Toggles selection of the clicked row in the adapter.
            adapter.toggleItem(view);
        }
    }

    private class DismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            Log2.d(TAG, "OnDismissListener.onDismiss");
            // Every popup dismissal ends up in notifyDismissed.
            notifyDismissed();
        }
    }
}
