package unnamed

/**
 * The state of a repository load: Loading, then Success with its data or Error with its cause.
 */
abstract class ResourceState<out T> {
    /**
     * Loading and Error are ResourceState<Nothing>, so with out T they fit any ResourceState<T>.
     */
    object Loading : ResourceState<Nothing>()

    data class Success<out T>(val data: T) : ResourceState<T>()

    data class Error(val throwable: Throwable) : ResourceState<Nothing>()
}
