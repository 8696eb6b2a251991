// Stand-in for the WhisperLink SDK's device record as RecordRegistry keeps it (the SDK is on no registry): only the members that the copies in unnamed call.
package unnamed;

public interface DeviceIdentity {
    String getId();

    String getTransport();

    String getAddress();
}
