package unnamed

import ai.fenribex.firetvremoteandroid.data.AppsResponse
import ai.fenribex.firetvremoteandroid.data.MediaItem
import kotlinx.coroutines.flow.Flow

/**
 * The app's data source: the app catalogue (assets/apps.json) and the phone's photos, videos and
 * music (MediaStore). RepositoryImpl is the implementation the graph builds.
 */
interface Repository {
    /**
     * Call these from a coroutine, then collect the returned flow to receive the states.
     */
    suspend fun getAppList(): Flow<ResourceState<AppsResponse>>

    suspend fun getPhotoList(): Flow<ResourceState<List<MediaItem>>>

    suspend fun getVideoList(): Flow<ResourceState<List<MediaItem>>>

    suspend fun getMusicList(): Flow<ResourceState<List<MediaItem>>>
}
