// Stand-in for the extension type that unnamed/ExtensionMarker extends (library unidentified, probably WhisperLink): no members, since it calls none.
package unnamed;

public interface Extension {
}
