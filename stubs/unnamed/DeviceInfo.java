// Stand-in for the WhisperLink SDK's device settings that WifiNetworkInfo hashes with (the SDK is on no registry): the copies in unnamed call no member of it.
package unnamed;

public class DeviceInfo {
}
