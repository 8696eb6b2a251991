/*
 * A track pad layout that routes every touch on itself through a lazily created GestureDetector.
 * GestureListener turns those touches into TrackPadKey values and passes them to the optional
 * onButtonClicked callback. The touch listener is attached in onFinishInflate. The detector is
 * first built when getGestureDetector is called from that listener.
 */
package ai.fenribex.firetvremoteandroid.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.TrackPadKey;
import kotlin.Unit;

public final class TrackPadView extends ConstraintLayout {
    private Function1<? super TrackPadKey, Unit> onButtonClicked;
    /**
     * Holds a GestureDetectorFactory. The detector is created on first access and the same
     * instance is reused afterwards.
     */
    private final Lazy gestureDetectorLazy;

    // Applies the default arguments selected by the mask bits.
    public TrackPadView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void inflateLayout() {
        ViewGroup.inflate(getContext(), 2131558892, this);
    }

    private static final boolean handleTouch(TrackPadView trackPad, View view, MotionEvent event) {
        // The detector's result becomes the listener's result. Because GestureListener.onDown
        // returns true, ACTION_DOWN is consumed and the rest of the gesture reaches the detector.
        return trackPad.getGestureDetector().onTouchEvent(event);
    }

    private final GestureDetector getGestureDetector() {
        return (GestureDetector) gestureDetectorLazy.getValue();
    }

    public final Function1<TrackPadKey, Unit> getOnButtonClicked() {
        return (Function1<TrackPadKey, Unit>) onButtonClicked;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        TrackPadView trackPad = this;
        // The listener is attached only here, so a track pad that is not inflated from XML gets no
        // gesture handling.
        setOnTouchListener((view, event) -> handleTouch(trackPad, view, event));
    }

    public final void setOnButtonClicked(Function1<? super TrackPadKey, Unit> onButtonClicked) {
        this.onButtonClicked = onButtonClicked;
    }

    public TrackPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The factory only stores this view. The listener reads the callback when a gesture fires,
        // so the callback can be set after construction.
        gestureDetectorLazy = LazyKt.lazy(new GestureDetectorFactory(context, this));
        inflateLayout();
    }

    public TrackPadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
