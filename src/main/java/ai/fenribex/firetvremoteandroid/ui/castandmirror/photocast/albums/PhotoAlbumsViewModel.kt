/*
 * Holds the album list for the albums screen and loads it on demand by collecting the repository's
 * photo flow through AlbumListCollector.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums

import ai.fenribex.firetvremoteandroid.`object`.MediaAlbum
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.Repository
import kotlinx.coroutines.Dispatchers

class PhotoAlbumsViewModel(val repository: Repository) : BaseViewModel() {
    var albumListLiveData: MutableLiveData<List<MediaAlbum>> = MutableLiveData()

    fun getAlbumList() {
        // Runs off the main thread, which is why the collector uses postValue; the job is
        // cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPhotoList().collect(AlbumListCollector(this@PhotoAlbumsViewModel))
        }
    }
}
