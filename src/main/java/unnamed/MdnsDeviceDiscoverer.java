/*
 * Converts between mDNS service data and the Device and ServiceDescription models. An instance
 * copies the service's TXT properties once, in its constructor. buildIpv4Device and
 * parseLocalDescription then pass that map, with the stored DeviceIdentity as a fallback source of
 * UUID and sid, into the static createDevice and parseDescription paths. Both paths first require
 * a parsable "dpv" discovery version, and they log and return null on any rejected field.
 * createMetricsMap goes the other way, flattening a Device and a description into short TXT keys,
 * most of which the parsers read back.
 */
package unnamed;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class MdnsDeviceDiscoverer {
    private static final Random random = new Random();
    private DeviceIdentity identityProvider;
    private MdnsService serviceInfo;
    /**
     * Maps TXT key to string value and is filled once by the constructor, so later changes to the
     * service are not reflected.
     */
    private Map<String, String> txtRecords;

    public MdnsDeviceDiscoverer(MdnsService serviceInfo, DeviceIdentity identity) {
        this.serviceInfo = serviceInfo;
        this.identityProvider = identity;
        this.txtRecords = readTxtRecords(serviceInfo);
    }

    /**
     * Adds "ad" only when DeviceUtils yields a non-null value, so the key is left absent rather
     * than mapped to null.
     */
    private static void putAdvertisingId(Device device, final Map<String, String> map) {
        String aid = DeviceUtils.getDeviceTypeProperty(device);
        if (aid == null) {
            return;
        }
        map.put("ad", aid);
    }

    public static String buildDescription(String dataSid, String dataVersion, String df, int dpv) {
        return DeviceIdentity.buildName(dataSid, dataVersion, df, dpv);
    }

    /**
     * Always passes discovery version 1, so the null return that createMetricsMap gives for
     * version -1 is not reached from here.
     */
    public static Map<String, String> createTrackingParams(String dataSid, String dataVersion, Device remote, ServiceDescription description) {
        return createMetricsMap(dataSid, 1, remote, description);
    }

    /**
     * Returns null only for dpv -1, the sentinel getDiscoveryVersion uses for a missing version.
     * Numeric fields are stringified. String getters such as friendly name, access token and
     * customer id are stored as returned, so they may be null values. "sp" is added only when the
     * device has an "inet" route, and buildDevice needs "sp" to accept the device back.
     */
    public static Map<String, String> createMetricsMap(String sid, int dpv, Device remote, ServiceDescription description) {
        if (dpv == -1) {
            return null;
        }
        final DeviceInfo route = remote.getRoutes().get("inet");
        final Map<String, String> txtMap = new HashMap<>();
        txtMap.put("tr", sid);
        txtMap.put("dpv", String.valueOf(dpv));
        txtMap.put("n", remote.getFriendlyName());
        txtMap.put("u", remote.getUuid());
        txtMap.put("t", String.valueOf(remote.getTtl()));
        txtMap.put("at", remote.getAccessToken());
        txtMap.put("c", remote.getCustomerId());
        txtMap.put("fy", remote.getFamily());
        txtMap.put("pv", Integer.toString(remote.getPriority()));
        putAdvertisingId(remote, txtMap);
        txtMap.put("mv", String.valueOf(description.getMinVersion()));
        txtMap.put("a", String.valueOf(description.getAccessLevel()));
        txtMap.put("v", String.valueOf(description.getVersion()));
        txtMap.put("s", String.valueOf(description.getSessionTimeout()));
        txtMap.put("f", String.valueOf(description.getRetryLimit()));
        txtMap.put("sn", description.getServiceName());

        if (route != null) {
            txtMap.put("sp", String.valueOf(route.getSecurePort()));
            Log2.info("AndroidMdnsUtil", "Secure port compiled from device :" + route.getSecurePort());
        }
        return txtMap;
    }

    /**
     * The bound is exclusive, so results run from 0 to 999998.
     */
    public static synchronized int nextRandomId() {
        return random.nextInt(999999);
    }

    /**
     * Returns null when no AccountService is registered in the AppContext.
     */
    public static String getCustomerId() {
        final AppContext appContext = AppContext.getInstance();

        if (appContext.hasService(AccountService.class)) {
            return appContext.getService(AccountService.class).getAccount().getId();
        } else {
            return null;
        }
    }

    /**
     * A null or empty map, a missing key, or an empty or non-numeric "dpv" all give -1; for
     * example, {"dpv": "2"} gives 2.
     */
    public static int getDiscoveryVersion(Map<String, String> record) {
        if (record != null && !record.isEmpty()) {
            return parseIntOrDefault(record.get("dpv"), -1);
        } else {
            return -1;
        }
    }

    /**
     * Increments and wraps at one million: 5 gives 6 and 999999 gives 0, keeping counters inside
     * the range isValidId accepts.
     */
    public static synchronized int nextId(int urr) {
        int nextUrr = urr + 1;
        if (nextUrr >= 1000000) {
            nextUrr = 0;
        }
        return nextUrr;
    }

    private Map<String, String> readTxtRecords(MdnsService serviceInfo) {
        final Map<String, String> txtRecords = new HashMap<>();
        final Enumeration<String> txtKeys = serviceInfo.getPropertyNames();
        while (txtKeys.hasMoreElements()) {
            String txtKey = txtKeys.nextElement();
            txtRecords.put(txtKey, serviceInfo.getPropertyString(txtKey));
        }
        return txtRecords;
    }

    /**
     * Integer.valueOf needs the whole string to be a decimal int. So "12" gives 12, while "12a", "
     * 12" or "3000000000" are logged and yield the default. Empty input returns the default
     * without logging.
     */
    static int parseIntOrDefault(String raw, int defaultValue) {
        if (!StringUtils.isEmpty(raw)) {
            try {
                defaultValue = Integer.valueOf(raw);
            } catch (NumberFormatException nfe) {
                Log2.debug("AndroidMdnsUtil", "Can't parse int from txt=" + raw);
            }
        }
        return defaultValue;
    }

    /**
     * Takes the sid from TXT "i", falling back to the identity's sid, and accepts only the one sid
     * literal compared below. It then rejects, in order: restricted access levels (a missing "a"
     * uses Priority.DEFAULT), versions below 2 (a missing "v" counts as 0), and minimum versions
     * above 2 (a missing "mv" counts as 0). Session timeout and retry limit only fall back to
     * their defaults.
     */
    private static ServiceDescription createDescription(Map<String, String> txtRecords, DeviceIdentity selfDevice) {
        ServiceDescription description = new ServiceDescription();
        String sid = txtRecords.get("i");
        if (StringUtils.isEmpty(sid)) {
            if (selfDevice == null) {
                Log2.debug("AndroidMdnsUtil", "Unable to get sid for Description.");
                return null;
            }
            String avahiSid = selfDevice.getSid();
            if (StringUtils.isEmpty(avahiSid)) {
                Log2.debug("AndroidMdnsUtil", "Unable to get sid for Description");
                return null;
            }
            description.setSid(avahiSid);
        } else {
            description.setSid(sid);
        }
        if (!"amzn.dmgr".equals(description.getSid())) {
            Log2.info("AndroidMdnsUtil", "Rejecting Description, expected only DeviceManager service");
            return null;
        }
        final int rawApp = parseIntOrDefault(txtRecords.get("a"), Priority.DEFAULT.getValue());
        description.setAccessLevel(rawApp);

        if (DeviceUtils.isRestrictedAccessLevel(description.accessLevel)) {
            Log2.debug("AndroidMdnsUtil", "Rejecting DeviceManager description, needs to be publicly accessible.");
            return null;
        }
        final int rawVersion = parseIntOrDefault(txtRecords.get("v"), 0);
        // The short cast keeps the low 16 bits, so "65538" becomes 2 and passes the version check.
        description.setVersion((short) rawVersion);
        if (description.version < 2) {
            Log2.debug("AndroidMdnsUtil", "Other DeviceManager version is too low to use this version of DeviceManager");
            return null;
        }
        final int rawSession = parseIntOrDefault(txtRecords.get("s"), SessionTimeout.DEFAULT.getValue());
        description.setSessionTimeout(rawSession);
        final int rawRetry = parseIntOrDefault(txtRecords.get("f"), RetryLimit.DEFAULT.getValue());
        description.setRetryLimit(rawRetry);
        int rawMinVersion = parseIntOrDefault(txtRecords.get("mv"), 0);
        description.setMinVersion((short) rawMinVersion);
        if (description.minVersion > 2) {
            Log2.debug("AndroidMdnsUtil", "Other DeviceManager requires higher version, ignoring service");
            return null;
        }
        final String deviceType = txtRecords.get("sn");
        description.setServiceName(deviceType);
        return description;
    }

    /**
     * Only the presence of a discovery version is checked; its value is not passed on.
     */
    public static Device createDevice(Map<String, String> txtRecords, String deviceTypeId, DeviceInfo route, DeviceIdentity selfDevice) {
        int dpv = getDiscoveryVersion(txtRecords);
        if (dpv == -1) {
            Log2.debug("AndroidMdnsUtil", "no discovery version found, return");
            return null;
        }
        return buildDevice(txtRecords, deviceTypeId, route, selfDevice);
    }

    /**
     * The UUID comes from "u", else from the identity, and is rejected when
     * DeviceUtils.isLocalDeviceUuid matches it. Friendly name falls back to the UUID and TTL to
     * DefaultTtl.DEFAULT. Priority is set only when "pv" is present, and an unparsable value gives
     * 0.
     */
    private static Device buildDevice(Map<String, String> txtRecords, String deviceTypeId, DeviceInfo route, DeviceIdentity selfDevice) {
        Device device = new Device();
        String deviceIdStr = txtRecords.get("u");
        if (StringUtils.isEmpty(deviceIdStr)) {
            if (selfDevice == null) {
                Log2.debug("AndroidMdnsUtil", "Unable to create UUID for Device from TXT record.");
                return null;
            }
            String deviceId = selfDevice.getUuid();
            if (StringUtils.isEmpty(deviceId)) {
                Log2.debug("AndroidMdnsUtil", "Unable to create UUID for Device from Avahi service name.");
                return null;
            }
            device.setUuid(deviceId);
        } else {
            device.setUuid(deviceIdStr);
        }
        if (DeviceUtils.isLocalDeviceUuid(device.getUuid())) {
            Log2.debug("AndroidMdnsUtil", "Unable to populate device with the same UUID as local device");
            return null;
        }
        String friendlyName = txtRecords.get("n");
        if (StringUtils.isEmpty(friendlyName)) {
            device.setFriendlyName(device.getUuid());
        } else {
            device.setFriendlyName(friendlyName);
        }
        int ttl = parseIntOrDefault(txtRecords.get("t"), DefaultTtl.DEFAULT.getValue());
        device.setTtl(ttl);
        String aToken = txtRecords.get("at");
        device.setAccessToken(aToken);
        String customerId = txtRecords.get("c");
        device.setCustomerId(customerId);
        String family = txtRecords.get("fy");
        device.setFamily(family);
        if (txtRecords.containsKey("pv")) {
            int priorityId = parseIntOrDefault(txtRecords.get("pv"), 0);
            device.setPriority(priorityId);
        }
        // Checked only after the fields are filled, so a missing route or type id discards that
        // work and returns null.
        if (route == null || StringUtils.isEmpty(deviceTypeId)) {
            Log2.debug("AndroidMdnsUtil", "Unable to create route for Device: " + device.getUuid());
            return null;
        }

        // The secure port must be positive and differ from the route's unsecure port. For example,
        // sp=4443 with port 4080 succeeds, while a missing sp (-1) or sp=4080 returns null. The
        // passed route is mutated and stored under deviceTypeId only on success.
        final int tlsPort = parseIntOrDefault(txtRecords.get("sp"), -1);
        if (tlsPort > 0 && tlsPort != route.getUnsecurePort()) {
            route.setSecurePort(tlsPort);
            device.putRoute(deviceTypeId, route);
            DeviceProperties.putProperty(device, "dev.amazon.device.type", txtRecords.get("ad"));
            return device;
        }
        Log2.debug("AndroidMdnsUtil", "Unable to find secure port for Device: " + device.getUuid());
        return null;
    }

    public static ServiceDescription parseDescription(Map<String, String> txtRecords, DeviceIdentity selfDevice) {
        int dpv = getDiscoveryVersion(txtRecords);
        if (dpv == -1) {
            Log2.debug("AndroidMdnsUtil", "no discovery version found, return");
            return null;
        }
        return createDescription(txtRecords, selfDevice);
    }

    /**
     * Accepts 0 through 999999, the range nextId cycles through, which also contains every
     * nextRandomId result.
     */
    public static boolean isValidId(int rr) {
        return rr < 1000000 && rr >= 0;
    }

    /**
     * Uses only the first IPv4 address, with the service port as the unsecure port. It files the
     * route under "inet", the key createMetricsMap reads to emit "sp".
     */
    public Device buildIpv4Device() {
        if (serviceInfo.getInet4Addresses() == null || serviceInfo.getInet4Addresses().length == 0) {
            Log2.warn("AndroidMdnsUtil", "No ipv4 address");
            return null;
        }
        DeviceInfo route = AddressUtils.createRoute(serviceInfo.getInet4Addresses()[0].getHostAddress());
        route.setUnsecurePort(serviceInfo.getPort());
        return createDevice(txtRecords, "inet", route, identityProvider);
    }

    public ServiceDescription parseLocalDescription() {
        return parseDescription(txtRecords, identityProvider);
    }


}
