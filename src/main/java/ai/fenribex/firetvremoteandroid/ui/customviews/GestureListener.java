/*
 * Turns raw gestures on the track pad into direction and OK keys. A double tap sends OK. A fling
 * sends LEFT, RIGHT, TOP or BOTTOM, taken from its dominant axis. Each recognised gesture vibrates
 * the device first and then calls the track pad's optional onButtonClicked callback. onDown
 * accepts every touch so that the detector keeps getting the events of each gesture.
 */
package ai.fenribex.firetvremoteandroid.ui.customviews;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import unnamed.AppUtils;
import kotlin.jvm.functions.Function1;
import unnamed.TrackPadKey;
import kotlin.Unit;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final Context context;
    final TrackPadView trackPad;
    /**
     * Distances come from MotionEvent coordinates, so they are in pixels. The velocities handed to
     * onFling are in pixels per second.
     */
    private final int minFlingDistance;
    private final int minFlingVelocity;

    GestureListener(Context context, TrackPadView trackPad) {
        super();
        this.context = context;
        this.trackPad = trackPad;
        minFlingDistance = 100;
        minFlingVelocity = 100;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Vibration runs even when no callback is set. The method always returns true, so the
        // double tap counts as consumed either way.
        AppUtils.vibrate(context);
        Function1<TrackPadKey, Unit> onButtonClicked = trackPad.getOnButtonClicked();
        if (onButtonClicked != null) {
            onButtonClicked.invoke(TrackPadKey.OK);
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Stays false when either event is null, when the fling is too short or too slow, or when
        // an exception is caught. It becomes true only after a key has been sent.
        boolean handled = false;
        if (e2 != null && e1 != null) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger displacement picks the axis. A tie goes to the vertical branch. For
                // example, diffX 150, diffY -40 and velocityX 300 passes both checks below and
                // sends RIGHT.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both limits are strict. A distance or velocity of exactly 100 is rejected.
                    if (!(Math.abs(diffX) > minFlingDistance) || !(Math.abs(velocityX) > minFlingVelocity)) {
                        return handled;
                    }
                    if (diffX > 0.0F) {
                        AppUtils.vibrate(context);
                        Function1<TrackPadKey, Unit> onButtonClicked = trackPad.getOnButtonClicked();
                        if (onButtonClicked != null) {
                            onButtonClicked.invoke(TrackPadKey.RIGHT);
                        }
                    } else {
                        AppUtils.vibrate(context);
                        Function1<TrackPadKey, Unit> onButtonClicked = trackPad.getOnButtonClicked();
                        if (onButtonClicked != null) {
                            onButtonClicked.invoke(TrackPadKey.LEFT);
                        }
                    }
                } else {
                    if (!(Math.abs(diffY) > minFlingDistance) || !(Math.abs(velocityY) > minFlingVelocity)) {
                        return handled;
                    }
                    // Screen Y grows downward, so a positive diffY means a downward swipe, which
                    // is sent as BOTTOM.
                    if (diffY > 0.0F) {
                        AppUtils.vibrate(context);
                        Function1<TrackPadKey, Unit> onButtonClicked = trackPad.getOnButtonClicked();
                        if (onButtonClicked != null) {
                            onButtonClicked.invoke(TrackPadKey.BOTTOM);
                        }
                    } else {
                        AppUtils.vibrate(context);
                        Function1<TrackPadKey, Unit> onButtonClicked = trackPad.getOnButtonClicked();
                        if (onButtonClicked != null) {
                            onButtonClicked.invoke(TrackPadKey.TOP);
                        }
                    }
                }
                handled = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return handled;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
