/*
 * Builds the "cast_photo_access" event with one parameter whose key and value are both
 * "cast_photo_access"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class CastPhotoAccess extends AnalyticsEvent {
    public CastPhotoAccess() {
        super("cast_photo_access", MapsKt.mapOf(TuplesKt.to("cast_photo_access", "cast_photo_access")), null, null, null, null, null, null, null, 508, null);
    }
}
