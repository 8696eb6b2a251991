/*
 * Reads the connected Wi-Fi network's SSID from the system WifiManager and keeps a hash made from
 * the settings and that SSID.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiNetworkInfo {

    private final DeviceInfo settings;
    private final Context context;
    private final String ssidHash;


    public WifiNetworkInfo(DeviceInfo settings, Context context) {
        this.settings = settings;
        this.context = context;
        // Hashed once here, so getSsidHash keeps this value even if the device later joins another
        // network, while getSsid queries afresh on each call.
        ssidHash = HashUtils.hash(settings, getSsid());
    }

    public String getSsid() {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        // Null when WifiManager reports no connection info.
        if (wifiInfo != null) {
            return wifiInfo.getSSID();
        }
        return null;
    }

    public String getSsidHash() {
        return ssidHash;
    }
}
