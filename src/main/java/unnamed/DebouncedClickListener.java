package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes on a click only when the previous one is at least the given
 * interval (ms) old, so a double tap acts once.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long intervalMs;
    private long lastClickAt;

    public DebouncedClickListener(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Zero means no click yet, so the first click passes. With 500 ms, clicks at 1000, 1300
        // and 1600 act at 1000 and 1600.
        if (lastClickAt == 0 || now - lastClickAt >= intervalMs) {
            lastClickAt = now;
            onDebouncedClick(v);
        }
    }
}
