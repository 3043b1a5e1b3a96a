package motion;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.bralerix.plugin.gravity.GravityView;

/** Feeds the accelerometer to a gravity layer's renderer while registered. */
public final class GravitySensor {
    public GravityView gravityView;
    public SensorManager sensorManager;
    public Sensor sensor;
    public boolean registered;

    public final SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (gravityView != null) {
                gravityView.renderer.onGravity(event.values[0], event.values[1]);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /** Starts the renderer and listens to the accelerometer; a second call does nothing. */
    public void register() {
        if (registered || gravityView == null || sensorManager == null || sensor == null) {
            return;
        }
        gravityView.renderer.animating = true;
        registered = sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
    }
}
