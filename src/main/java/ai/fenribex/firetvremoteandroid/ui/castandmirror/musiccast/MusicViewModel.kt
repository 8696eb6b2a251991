/*
 * Loads the music list on the IO dispatcher by collecting the repository's flow and posts each
 * successful result to musicList. Each call to loadMusicList cancels the previous job, so only the
 * latest load keeps posting.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.musiccast

import ai.fenribex.firetvremoteandroid.data.MediaItem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import unnamed.AppUtils
import unnamed.BaseViewModel
import unnamed.Repository
import unnamed.ResourceState

@HiltViewModel
class MusicViewModel @Inject constructor(val repository: Repository) : BaseViewModel() {
    /**
     * This holds the running load so a repeated call can cancel it before starting a new one.
     */
    private var musicJob: Job? = null
    val musicList = MutableLiveData<List<MediaItem>>(ArrayList())
    fun loadMusicList() {
        musicJob?.cancel()
        // The collection runs off the main thread, which is why results use postValue rather than
        // setting the value directly.
        musicJob = viewModelScope.launch(Dispatchers.IO) {
            repository.getMusicList().collect(MusicListCollector(this@MusicViewModel))
        }
    }

    // Posts loaded music lists to the LiveData and logs load errors.
    class MusicListCollector(private val model: MusicViewModel) :
        FlowCollector<ResourceState<List<MediaItem>>> {
        override suspend fun emit(value: ResourceState<List<MediaItem>>) {
            handleResult(value)
        }

        suspend fun handleResult(result: ResourceState<List<MediaItem>>) {
            when (result) {
                is ResourceState.Success -> {
                    // A success with null data is skipped, so the list keeps its previous value,
                    // which starts as an empty list.
                    result.data?.let { model.musicList.postValue(it) }
                }
                is ResourceState.Error -> {
                    // An error is only logged and leaves the current list untouched. Any state
                    // other than Success or Error is ignored by this when.
                    AppUtils.logError(result.throwable)
                }
            }
        }
    }
}
