/*
 * Turns each state of the photo list flow into album groups for PhotoAlbumsViewModel: successes
 * are filtered, grouped by AlbumGrouper and posted to albumListLiveData, errors are only logged
 * and other states are ignored.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums

import ai.fenribex.firetvremoteandroid.data.MediaItem
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AlbumGrouper
import unnamed.AppUtils
import unnamed.ResourceState

internal class AlbumListCollector(private val model: PhotoAlbumsViewModel) :
    FlowCollector<ResourceState<List<MediaItem>>> {

    override suspend fun emit(value: ResourceState<List<MediaItem>>) {
        handleAlbumResult(value)
    }

    suspend fun handleAlbumResult(result: ResourceState<List<MediaItem>>) {
        when (result) {
            is ResourceState.Success -> {
                // Drops items whose albumName is exactly the string "0" before grouping.
                val emitData = result.data.filter { it.albumName != "0" }
                model.albumListLiveData.postValue(AlbumGrouper.groupMediaByAlbum(emitData))
            }

            is ResourceState.Error -> {
                AppUtils.logError(result.throwable)
            }

            else -> {}

        }
    }
}
