/*
 * Supplies the GestureDetector that TrackPadView creates lazily on its first touch. invoke builds
 * a detector whose GestureListener holds the same context and track pad, so recognised gestures
 * are reported back through that view's button callback.
 */
package ai.fenribex.firetvremoteandroid.ui.customviews;

import android.content.Context;
import android.view.GestureDetector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GestureDetectorFactory extends Lambda<GestureDetector> implements Function0<GestureDetector> {
    final Context context;
    final TrackPadView trackPad;

    @Override
    public final GestureDetector invoke() {
        return new GestureDetector(context, new GestureListener(context, trackPad));
    }

    GestureDetectorFactory(Context context, TrackPadView trackPad) {
        super(0);
        this.context = context;
        this.trackPad = trackPad;
    }
}
