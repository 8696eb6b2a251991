// Stand-in for the WhisperLink SDK's description request (the SDK is on no registry): only the members that the copies in unnamed call.
package unnamed;

public class DescriptionRequest {
    protected String name;

    public void setName(String name) {
        this.name = name;
    }
}
