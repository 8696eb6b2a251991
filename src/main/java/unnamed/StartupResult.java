/*
 * Four constants for a startup attempt: its start, its success, a failure, and a separate failure
 * tied to initialisation.
 */
package unnamed;

public enum StartupResult {
    START,
    SUCCESS,
    FAIL,
    FAIL_BY_INIT
}
