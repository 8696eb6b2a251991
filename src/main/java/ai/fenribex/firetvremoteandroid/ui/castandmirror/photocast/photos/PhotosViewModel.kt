/*
 * Holds the photo list of one album and fills it by collecting the repository's full photo flow
 * through AlbumPhotosCollector, which keeps only the requested album.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.photos

import ai.fenribex.firetvremoteandroid.data.MediaItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.AppManager
import unnamed.BaseViewModel
import unnamed.FireTVManager
import unnamed.LocalServer
import unnamed.QuotaManager
import unnamed.Repository
import kotlinx.coroutines.Dispatchers

class PhotosViewModel(
    private val repository: Repository,
    private val myHTTPD: LocalServer,
    private val fireTVManager: FireTVManager,
    private val appManager: AppManager,
    private val quotaManager: QuotaManager
) : BaseViewModel() {
    /**
     * Starts with an empty list, so observers render an empty list before the first load finishes.
     */
    var photoListLiveData: MutableLiveData<List<MediaItem>> = MutableLiveData(ArrayList())

    fun getPhotoList(albumName: String) {
        // Each call starts a new collection; when calls overlap, the last post wins.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPhotoList().collect(AlbumPhotosCollector(this@PhotosViewModel, albumName))
        }
    }
}
