package app.loader;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The device's gravity from the accelerometer, in screen axes (x right, y down, m/s²). Upright
 * and still until the first reading.
 */
public final class SensorSource implements SensorEventListener {
    public final SensorManager sensorManager;
    public float gravityX;
    public float gravityY = SensorManager.GRAVITY_EARTH;

    public SensorSource(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public void register() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The accelerometer reads the reaction to gravity: tilting right gives a negative x.
        gravityX = -event.values[0];
        gravityY = event.values[1];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
