package unnamed

/**
 * The value of a remote config pair as the app reads it: AppLoader writes each fetched value into
 * its pair, as the default's type, so the pair's second value is the remote one.
 */
fun Any?.remoteValue(): Any? = this
