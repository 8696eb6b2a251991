/*
 * Builds the "cast_music_access" event with one parameter whose key and value are both
 * "cast_music_access"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class CastMusicAccess extends AnalyticsEvent {
    public CastMusicAccess() {
        super("cast_music_access", MapsKt.mapOf(TuplesKt.to("cast_music_access", "cast_music_access")), null, null, null, null, null, null, null, 508, null);
    }
}
