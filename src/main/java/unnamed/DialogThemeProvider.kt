package unnamed

/** A dialog that names its theme. */
interface DialogThemeProvider {
    /**
     * The style resource id the dialog uses for its theme.
     */
    fun getThemeId(): Int
}
