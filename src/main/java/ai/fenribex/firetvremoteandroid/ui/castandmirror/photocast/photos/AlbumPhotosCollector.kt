/*
 * Feeds PhotosViewModel the photos of one album: each Success list is narrowed to items whose
 * albumName equals the name given at construction and posted to photoListLiveData, errors are
 * logged, other states dropped.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.photos

import ai.fenribex.firetvremoteandroid.data.MediaItem
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppUtils
import unnamed.ResourceState

internal class AlbumPhotosCollector(private val model: PhotosViewModel, private val albumName: String) :
    FlowCollector<ResourceState<List<MediaItem>>> {

    override suspend fun emit(value: ResourceState<List<MediaItem>>) {
        handleAlbumPhotos(value)
    }

    suspend fun handleAlbumPhotos(result: ResourceState<List<MediaItem>>) {
        when (result) {
            is ResourceState.Success -> {
                // Exact, case-sensitive match; an album with no matching items posts an empty
                // list.
                val emitData = result.data.filter { it.albumName == albumName }
                model.photoListLiveData.postValue(emitData)
            }

            is ResourceState.Error -> {
                AppUtils.logError(result.throwable)
            }

            else -> {}

        }
    }
}
