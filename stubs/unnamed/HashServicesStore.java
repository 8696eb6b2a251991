// Stand-in for the WhisperLink SDK's hash-to-services cache interface (the SDK is on no registry): only the members that the copies in unnamed call.
package unnamed;

import com.amazon.whisperlink.service.Description;

import java.util.List;

public interface HashServicesStore {
    long saveServices(String hash, List<Description> serviceList);

    void purgeIfOverLimit(int entryLimit);

    List<Description> loadServices(String hash);

    boolean hasServices(String hash);
}
