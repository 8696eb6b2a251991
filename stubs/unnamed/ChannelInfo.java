// Stand-in for the WhisperLink SDK's transport channel description (the SDK is on no registry): the copies in unnamed call no member of it.
package unnamed;

public class ChannelInfo {
}
