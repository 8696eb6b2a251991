/*
 * Returns the device id from DeviceIdSource, passed through IdEncoder.
 */
package unnamed;

public final class DeviceIdProvider implements DiscoveryManagerFactory {
    public static String getDeviceId() {
        return IdEncoder.encode(DeviceIdSource.get());
    }
}
