/*
 * Builds the "cast_photo_success" event with one parameter whose key and value are both
 * "cast_photo_success"; it carries no caller data.
 */
package ai.fenribex.firetvremoteandroid.management;

import androidx.annotation.Keep;

import unnamed.AnalyticsEvent;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@Keep
public final class CastPhotoSuccess extends AnalyticsEvent {
    public CastPhotoSuccess() {
        super("cast_photo_success", MapsKt.mapOf(TuplesKt.to("cast_photo_success", "cast_photo_success")), null, null, null, null, null, null, null, 508, null);
    }
}
