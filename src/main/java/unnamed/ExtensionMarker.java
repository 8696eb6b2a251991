/*
 * Marker interface that extends Extension and declares no members of its own.
 */
package unnamed;

public interface ExtensionMarker extends Extension {
}
