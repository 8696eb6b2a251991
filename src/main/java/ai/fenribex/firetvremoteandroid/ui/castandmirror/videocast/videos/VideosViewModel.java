/*
 * Holds the videos screen's media items as LiveData that starts with an empty list instead of
 * null, so observers can read it at once.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.videos;

import ai.fenribex.firetvremoteandroid.data.MediaItem;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseViewModel;

public final class VideosViewModel extends BaseViewModel {
   private MutableLiveData<List<MediaItem>> videos = new MutableLiveData<>(new ArrayList());

   public final MutableLiveData<List<MediaItem>> getVideos() {
      return this.videos;
   }
}
