/*
 * Tracks the gyroscope between start and stop calls, copying each reading's three values into the
 * shared rotation array that readers poll. started guards against registering twice or
 * unregistering when nothing is registered.
 */
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Follows the gyroscope while started: rotation holds the last angular speeds (x, y, z). */
public final class SensorTracker implements SensorEventListener {
    public final SensorManager sensorManager;
    public final float[] rotation = new float[3];
    public boolean started;

    public SensorTracker(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public void start() {
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (!started && gyroscope != null) {
            // started takes registerListener's result, so a refused registration leaves it false
            // and a later start tries again.
            started = sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (started) {
            sensorManager.unregisterListener(this);
            started = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        System.arraycopy(event.values, 0, rotation, 0, 3);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
