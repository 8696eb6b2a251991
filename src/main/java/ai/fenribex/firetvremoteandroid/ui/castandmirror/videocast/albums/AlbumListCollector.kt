/*
 * Handles each loading state of the video list: a success payload is grouped by
 * AlbumGrouper.groupVideosByAlbum and posted to the view model's albums, an error is logged, and
 * any other state is ignored.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums

import ai.fenribex.firetvremoteandroid.data.MediaItem
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AlbumGrouper
import unnamed.ResourceState
import unnamed.AppUtils

internal class AlbumListCollector(private val viewModel: VideoAlbumsViewModel) : FlowCollector<ResourceState<List<MediaItem>>> {
    override suspend fun emit(value: ResourceState<List<MediaItem>>) {
        // postValue can be called off the main thread, which emit may run on.
        when (value) {
            is ResourceState.Success -> viewModel.albums.postValue(AlbumGrouper.groupVideosByAlbum(value.data))
            is ResourceState.Error -> AppUtils.logError(value.throwable)
            else -> Unit
        }
    }
}
