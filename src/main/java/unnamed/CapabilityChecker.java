/*
 * Declares a Feature that can answer whether it supports a given string value.
 */
package unnamed;

public interface CapabilityChecker extends Feature {
  boolean supports(String value);
}
