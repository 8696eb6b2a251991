// Stand-in for the WhisperLink SDK interface that its service processors extend (the SDK is on no registry): the copies in unnamed call no member of it.
package unnamed;

public interface ServiceComponent {
}
