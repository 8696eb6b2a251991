package unnamed;

/** The state of the billing connection and its product list. */
public enum LoadState {
    STOP,
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILED
}
