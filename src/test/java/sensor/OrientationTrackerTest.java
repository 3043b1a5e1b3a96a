/*
 * Feeds a fake gyroscope into the orientation tracker and checks the angles it reports through its
 * onRotation callback. The test registers the tracker's listener for each of the tracker's sensors
 * itself. It then sends three readings of 1 rad/s about z and checks that stop removes that
 * listener again.
 */
package sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.test.core.app.ApplicationProvider;
import org.robolectric.RobolectricTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import kotlin.Unit;

/** Parallax tilt: gyroscope readings integrated into azimuth, pitch and roll. */
@RunWith(RobolectricTestRunner.class)
public class OrientationTrackerTest {

    @Test
    public void gyroscopeTurnAboutZIsIntegratedIntoAzimuth() {
        Context context = ApplicationProvider.getApplicationContext();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensorManager);
        // The gyroscope is added to the shadow sensor manager before the tracker is built, so the
        // tracker can find it there.
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadow.addSensor(gyroscope);

        OrientationTracker tracker = new OrientationTracker(context);
        // Single-slot arrays let the lambda store results that the test reads once the callbacks
        // have run.
        float[] angles = new float[3];
        int[] calls = new int[1];
        tracker.onRotation = (azimuth, pitch, roll) -> {
            angles[0] = azimuth;
            angles[1] = pitch;
            angles[2] = roll;
            calls[0]++;
            return Unit.INSTANCE;
        };
        // Registered as the parallax view does it.
        for (Sensor sensor : tracker.sensors) {
            sensorManager.registerListener(tracker.listener, sensor, SensorManager.SENSOR_DELAY_GAME);
        }

        send(shadow, gyroscope, 1_000_000_000L);
        assertEquals("the first reading only sets the clock", 0, calls[0]);
        // 1 rad/s about z for 0.25 s, twice: the turns add up to 0.5 rad.
        send(shadow, gyroscope, 1_250_000_000L);
        send(shadow, gyroscope, 1_500_000_000L);
        assertEquals(2, calls[0]);
        // Each step adds rate times elapsed time: 1 × (1.25 − 1.0) s = 0.25 rad, then 1 × (1.5 −
        // 1.25) s = 0.25 rad, 0.5 rad in all. Only the size is checked, so the sign of the azimuth
        // does not matter.
        assertEquals(0.5f, Math.abs(angles[0]), 1e-3f);
        // Only z had a rate, so pitch and roll stay at zero.
        assertEquals(0f, angles[1], 1e-3f);
        assertEquals(0f, angles[2], 1e-3f);

        tracker.stop();
        // stop removes the listener that the test registered by hand.
        assertFalse(shadow.hasListener(tracker.listener));
    }

    /**
     * Sends one reading of (0, 0, 1) rad/s, a turn about z only, stamped in nanoseconds.
     */
    private static void send(ShadowSensorManager shadow, Sensor sensor, long timestamp) {
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{0f, 0f, 1f}).setTimestamp(timestamp).build());
    }
}
