/*
 * Marker interface with no members that makes every implementer Serializable.
 */
package unnamed;

import java.io.Serializable;

public interface PayloadMarker extends Serializable {
}
