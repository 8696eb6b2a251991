// Stand-in for the WhisperLink SDK type that DeviceManager's listing call returns (the SDK is on no registry): the copies in unnamed call no member of it.
package unnamed;

public class RemoteListing {
}
