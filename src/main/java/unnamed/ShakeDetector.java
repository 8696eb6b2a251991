package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * Simple shake detector that checks the acceleration in the three axes and
 * reports a shake if the magnitude of the acceleration is greater than 2.3g.
 */
class ShakeDetector implements SensorEventListener {

    /**
     * Instance of listener, to be notified when the shake is detected.
     */
    private ShakeListener listener;

    /**
     * Set shake listener.
     *
     * @param listener shake listener
     */
    public void setListener(ShakeListener listener) {
        // Every entry point returns early when SafeExecutor skips this instance. Any Throwable
        // goes to SafeExecutor instead of reaching the sensor framework.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            this.listener = listener;
        } catch (Throwable tr) {
            CrashShieldHandler.handleThrowable(tr, this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            // Events are ignored until a listener is set. Each event must carry at least three
            // values.
            if (listener != null) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                double gX = x / SensorManager.GRAVITY_EARTH;
                double gY = y / SensorManager.GRAVITY_EARTH;
                double gZ = z / SensorManager.GRAVITY_EARTH;

                // The magnitude includes gravity, so readings of (0, 0, 9.81) give about 1.0 g at
                // rest, well below the threshold.
                double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
                // The test is strictly greater than 2.3 g. The float constant is widened to double
                // for the comparison.
                if (gForce > 2.3f) {
                    listener.onShake();
                }
            }
        } catch (Throwable tr) {
            CrashShieldHandler.handleThrowable(tr, this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
    }

    /**
     * Interface to handle a shake.
     */
    public interface ShakeListener {
        void onShake();
    }
}
