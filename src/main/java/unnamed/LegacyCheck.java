/*
 * Deprecated single-method interface reporting a boolean enabled state.
 */
package unnamed;

@Deprecated
public interface LegacyCheck {
  @Deprecated
  boolean isEnabled();
}
