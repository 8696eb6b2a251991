// Stand-in for the WhisperLink SDK's message processor interface (the SDK is on no registry): the copies in unnamed call no member of it.
package unnamed;

public interface MessageProcessor {
}
