package unnamed;

/**
 * Two-valued outcome, so a switch over it needs only these two cases.
 */
public enum MatchState {
    MATCHED,
    NOT_MATCHED
}
