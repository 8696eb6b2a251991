// Stand-in for the message key of ServiceStreamDispatcher's streams (its SDK is unidentified and on no registry): the copies in unnamed call no member of it.
package unnamed;

public class StreamMessage {
}
