/*
 * Holds the state that the YouTube cast screen shares between its activity, layout binding and web
 * view: the extracted video's page URL, the stream map keyed by quality, its metadata, a pause
 * flag and a premium flag. reset clears the URL, map and metadata together when the user leaves a
 * video.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import unnamed.BaseViewModel;
import unnamed.VideoMeta;
import unnamed.YoutubeStreamInfo;

public final class YoutubeViewModel extends BaseViewModel {
    private final ObservableField<String> currentUrl;
    private final ObservableBoolean isPremiumUser = new ObservableBoolean(false);
    /**
     * Starts false; the activity triggers play or pause in the web view each time it becomes true.
     */
    private final MutableLiveData<Boolean> pauseState;
    private final ObservableField<Boolean> premiumFlag;
    private final ObservableField<HashMap<Integer, YoutubeStreamInfo>> qualityMap;
    private final MutableLiveData<VideoMeta> streamInfo;

    public YoutubeViewModel() {
        Boolean boolValue = Boolean.FALSE;
        this.pauseState = new MutableLiveData<>(boolValue);
        this.currentUrl = new ObservableField<>();
        this.premiumFlag = new ObservableField<>(boolValue);
        this.streamInfo = new MutableLiveData<>(null);
        this.qualityMap = new ObservableField<>();
    }

    public final void reset() {
        this.currentUrl.set("");
        this.qualityMap.set(new HashMap());
        // postValue hands null to streamInfo observers later on the main thread, while the two
        // ObservableField sets above take effect at once.
        this.streamInfo.postValue(null);
    }

    public final ObservableField<String> getCurrentUrl() {
        return this.currentUrl;
    }

    public final ObservableField<HashMap<Integer, YoutubeStreamInfo>> getQualityMap() {
        return this.qualityMap;
    }

    public final MutableLiveData<Boolean> getPauseState() {
        return this.pauseState;
    }

    public final MutableLiveData<VideoMeta> getStreamInfo() {
        return this.streamInfo;
    }

    public final ObservableField<Boolean> getPremiumFlag() {
        return this.premiumFlag;
    }
}
