/*
 * An IOException subtype carrying only a message, so parse failures can pass through
 * IOException-declaring code.
 */
package unnamed;

import java.io.IOException;

public final class ParserException extends IOException {
  public ParserException(String message) {
    super(message);
  }
}
