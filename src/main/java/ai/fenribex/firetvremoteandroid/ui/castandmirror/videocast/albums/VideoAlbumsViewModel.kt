/*
 * Exposes grouped video albums as LiveData; getAlbumList collects the repository's video flow
 * through AlbumListCollector, which fills albums.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums

import ai.fenribex.firetvremoteandroid.`object`.MediaAlbum
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.Repository
import unnamed.SchedulerProvider

@HiltViewModel
class VideoAlbumsViewModel @Inject constructor(
    val repository: Repository
) : BaseViewModel() {

    val albums = MutableLiveData<List<MediaAlbum>>()

    fun getAlbumList() {
        // The collection is bound to viewModelScope, so it stops when the view model is cleared,
        // and each call launches a separate collection.
        viewModelScope.launch(SchedulerProvider.getDefaultDispatcher()) {
            repository.getVideoList().collect(AlbumListCollector(this@VideoAlbumsViewModel))
        }
    }
}
