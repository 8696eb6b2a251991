/*
 * Builds the "cast_music_success" event with one parameter whose key and value are both
 * "cast_music_success"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class CastMusicSuccess extends AnalyticsEvent {
    public CastMusicSuccess() {
        super("cast_music_success", MapsKt.mapOf(TuplesKt.to("cast_music_success", "cast_music_success")), null, null, null, null, null, null, null, 508, null);
    }
}
